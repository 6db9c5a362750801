/*
 * Wraps the files row's root without looking up any child views.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_files. */
public class ItemFilesBinding extends BaseBinding {
    public ItemFilesBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
