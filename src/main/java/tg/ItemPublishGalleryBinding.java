/*
 * Binds a gallery post row: the title, date and setItem come from PublishItemBinding, and
 * galleryList is the RecyclerView that holds the post's photo cells.
 */
package tg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_publish_gallery: a post with photos. */
public class ItemPublishGalleryBinding extends PublishItemBinding {
    public final RecyclerView galleryList;

    public ItemPublishGalleryBinding(DataBindingComponent component, View root) {
        super(component, root);
        galleryList = root.findViewById(R.id.galleryList);
    }

    /**
     * Pass attach false when a RecyclerView adapter inflates the row, since the RecyclerView adds
     * item views itself.
     */
    public static ItemPublishGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.item_publish_gallery, parent, attach);
    }
}
