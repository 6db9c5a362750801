package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/dialog_fragment_preview_file. */
public class DialogFragmentPreviewFileBinding extends BaseBinding {
    public DialogFragmentPreviewFileBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
