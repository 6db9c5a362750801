/*
 * Wraps the root view of an album gallery post row, with no views beyond BaseBinding.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_publish_album_gallery. */
public class ItemPublishAlbumGalleryBinding extends BaseBinding {
    public ItemPublishAlbumGalleryBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
