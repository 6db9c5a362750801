/*
 * Exposes the book preview dialog's cover image, title, the previewFiles LinearLayout and the
 * close button, each found once by id. Nothing is filled here: the caller loads the cover, sets
 * the title and adds child views to previewFiles.
 */
package tg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/dialog_fragment_preview_book_library. */
public class DialogFragmentPreviewBookLibraryBinding extends BaseBinding {
    public final ImageView previewCover;
    public final TextView previewTitle;
    public final LinearLayout previewFiles;
    public final View btnClosePreview;

    public DialogFragmentPreviewBookLibraryBinding(DataBindingComponent component, View root) {
        super(component, root);
        previewCover = root.findViewById(R.id.previewCover);
        previewTitle = root.findViewById(R.id.previewTitle);
        previewFiles = root.findViewById(R.id.previewFiles);
        btnClosePreview = root.findViewById(R.id.btnClosePreview);
    }
}
