/*
 * Wraps the root view of a menu option row; it adds nothing to BaseBinding.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_menu_option. */
public class ItemMenuOptionBinding extends BaseBinding {
    public ItemMenuOptionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
