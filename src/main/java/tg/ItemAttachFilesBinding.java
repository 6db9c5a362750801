/*
 * Holds an attached file row: the file name text and a remove control, both found by id when the
 * binding is built.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_attach_files. */
public class ItemAttachFilesBinding extends BaseBinding {
    public final TextView tvFileName;
    public final View btnRemove;

    public ItemAttachFilesBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvFileName = root.findViewById(R.id.tvFileName);
        btnRemove = root.findViewById(R.id.btnRemove);
    }
}
