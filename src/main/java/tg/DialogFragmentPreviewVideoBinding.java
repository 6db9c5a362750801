/*
 * Binds the video preview layout without exposing any views; the caller reaches anything inside
 * through getRoot.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/dialog_fragment_preview_video. */
public class DialogFragmentPreviewVideoBinding extends BaseBinding {
    public DialogFragmentPreviewVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
