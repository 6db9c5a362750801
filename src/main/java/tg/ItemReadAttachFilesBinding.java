package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_read_attach_files. */
public class ItemReadAttachFilesBinding extends BaseBinding {
    public ItemReadAttachFilesBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
