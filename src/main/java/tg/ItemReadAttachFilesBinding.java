package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_read_attach_files: an attachment of a post, and its preview button. */
public class ItemReadAttachFilesBinding extends BaseBinding {
    public final TextView fileName;
    public final View previewButton;

    public ItemReadAttachFilesBinding(DataBindingComponent component, View root) {
        super(component, root);
        fileName = root.findViewById(R.id.fileName);
        previewButton = root.findViewById(R.id.previewButton);
    }
}
