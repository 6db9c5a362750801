package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_custom_autocomplete. */
public class ItemCustomAutocompleteBinding extends BaseBinding {
    public ItemCustomAutocompleteBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
