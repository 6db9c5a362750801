/*
 * Holds an autocomplete suggestion row with a contact's name text and user text, both found by id
 * when the binding is built.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_custom_autocomplete. */
public class ItemCustomAutocompleteBinding extends BaseBinding {
    public final TextView tvContactName;
    public final TextView tvContactUser;

    public ItemCustomAutocompleteBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvContactName = root.findViewById(R.id.tvContactName);
        tvContactUser = root.findViewById(R.id.tvContactUser);
    }
}
