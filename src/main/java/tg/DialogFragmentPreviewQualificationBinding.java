/*
 * Exposes the preview_qualification dialog's file-name label, page image, share button and close
 * button, each looked up once by id in the constructor. The class sets no text or image itself and
 * has no inflate helper, so the caller fills these views and handles both buttons.
 */
package tg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/dialog_fragment_preview_qualification. */
public class DialogFragmentPreviewQualificationBinding extends BaseBinding {
    public final TextView tvFileName;
    public final ImageView ivPage;
    public final View shareButton, closeButton;

    public DialogFragmentPreviewQualificationBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvFileName = root.findViewById(R.id.tvFileName);
        ivPage = root.findViewById(R.id.ivPage);
        shareButton = root.findViewById(R.id.shareButton);
        closeButton = root.findViewById(R.id.closeButton);
    }
}
