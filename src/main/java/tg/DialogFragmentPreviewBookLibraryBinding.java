package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/dialog_fragment_preview_book_library. */
public class DialogFragmentPreviewBookLibraryBinding extends BaseBinding {
    public DialogFragmentPreviewBookLibraryBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
