package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_publish_gallery_inner. */
public class ItemPublishGalleryInnerBinding extends BaseBinding {
    public ItemPublishGalleryInnerBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
