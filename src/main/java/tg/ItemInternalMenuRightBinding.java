package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_internal_menu_right. */
public class ItemInternalMenuRightBinding extends BaseBinding {
    public ItemInternalMenuRightBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
