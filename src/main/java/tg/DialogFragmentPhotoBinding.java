package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/dialog_fragment_photo. */
public class DialogFragmentPhotoBinding extends BaseBinding {
    public DialogFragmentPhotoBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
