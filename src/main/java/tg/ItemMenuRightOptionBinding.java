package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_menu_right_option. */
public class ItemMenuRightOptionBinding extends BaseBinding {
    public ItemMenuRightOptionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
