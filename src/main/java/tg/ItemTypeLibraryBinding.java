package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_type_library. */
public class ItemTypeLibraryBinding extends BaseBinding {
    public ItemTypeLibraryBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
