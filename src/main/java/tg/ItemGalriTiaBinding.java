package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_virtual_exam. */
public class ItemGalriTiaBinding extends BaseBinding {
    public ItemGalriTiaBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
