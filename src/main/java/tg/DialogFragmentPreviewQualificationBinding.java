package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/dialog_fragment_preview_qualification. */
public class DialogFragmentPreviewQualificationBinding extends BaseBinding {
    public DialogFragmentPreviewQualificationBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
