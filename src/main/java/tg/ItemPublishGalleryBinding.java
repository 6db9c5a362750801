package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_publish_gallery. */
public class ItemPublishGalleryBinding extends BaseBinding {
    public ItemPublishGalleryBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
