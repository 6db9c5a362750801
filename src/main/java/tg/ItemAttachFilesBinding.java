package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_attach_files. */
public class ItemAttachFilesBinding extends BaseBinding {
    public ItemAttachFilesBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
