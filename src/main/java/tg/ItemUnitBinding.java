package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_unit. */
public class ItemUnitBinding extends BaseBinding {
    public ItemUnitBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
