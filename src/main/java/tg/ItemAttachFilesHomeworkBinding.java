package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_attach_files_homework. */
public class ItemAttachFilesHomeworkBinding extends BaseBinding {
    public ItemAttachFilesHomeworkBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
