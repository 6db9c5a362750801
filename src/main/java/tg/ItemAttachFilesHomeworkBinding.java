/*
 * Holds a homework attachment row: its file name text and delete control, both found by id once in
 * the constructor.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_attach_files_homework. */
public class ItemAttachFilesHomeworkBinding extends BaseBinding {
    public final TextView fileName;
    public final View deleteButton;

    public ItemAttachFilesHomeworkBinding(DataBindingComponent component, View root) {
        super(component, root);
        fileName = root.findViewById(R.id.fileName);
        deleteButton = root.findViewById(R.id.deleteButton);
    }
}
