/*
 * Wraps the root of a top row; it looks up no views and adds nothing to BaseBinding.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_general_top. */
public class ItemGeneralTopBinding extends BaseBinding {
    public ItemGeneralTopBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
