/*
 * Wraps the root view of a first-attempt row; it adds no views or behaviour to BaseBinding.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_virtual_exam_first_attempt. */
public class ItemGalriTiaFirstAttemptBinding extends BaseBinding {
    public ItemGalriTiaFirstAttemptBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
