/*
 * Binds the show-comments layout with no exposed views; its contents are reachable only through
 * getRoot.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/dialog_fragment_show_comments. */
public class DialogFragmentShowCommentsBinding extends BaseBinding {
    public DialogFragmentShowCommentsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
