package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_menu_courier. */
public class ItemMenuCourierBinding extends BaseBinding {
    public ItemMenuCourierBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
