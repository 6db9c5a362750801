/*
 * Binds the close dialog's layout without exposing any of its views; callers reach them through
 * getRoot.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/dialog_fragment_close. */
public class DialogFragmentCloseBinding extends BaseBinding {
    public DialogFragmentCloseBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
