/*
 * Holds a downloadable attachment row with only its file name text, found by id when the binding
 * is built.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_download_attach_show_hw. */
public class ItemDownloadAttachShowHwBinding extends BaseBinding {
    public final TextView fileName;

    public ItemDownloadAttachShowHwBinding(DataBindingComponent component, View root) {
        super(component, root);
        fileName = root.findViewById(R.id.fileName);
    }
}
