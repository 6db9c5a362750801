/*
 * Wraps the root view of a works row; it looks up no views of its own.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_works_new. */
public class ItemWorksNewBinding extends BaseBinding {
    public ItemWorksNewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
