package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_download_attach_show_hw. */
public class ItemDownloadAttachShowHwBinding extends BaseBinding {
    public ItemDownloadAttachShowHwBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
