/*
 * Binds one photo cell inside a gallery post: the constructor looks up the container, the image,
 * the count text, firstMarker and moreOverlay, and setVariable loads only the image, leaving the
 * rest for callers to set.
 */
package tg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.bumptech.glide.Glide;
import pe.com.priririo.cubicol.model.PublishesView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_publish_gallery_inner: one photo cell of a gallery post. Its variable (45) is the photo. */
public class ItemPublishGalleryInnerBinding extends BaseBinding {
    public final View photoContainer;
    public final ImageView photo;
    public final TextView photoCount;
    public final View firstMarker;
    public final View moreOverlay;

    public ItemPublishGalleryInnerBinding(DataBindingComponent component, View root) {
        super(component, root);
        photoContainer = root.findViewById(R.id.photoContainer);
        photo = root.findViewById(R.id.photo);
        photoCount = root.findViewById(R.id.photoCount);
        firstMarker = root.findViewById(R.id.firstMarker);
        moreOverlay = root.findViewById(R.id.moreOverlay);
    }

    /** Shows the photo. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id returns false before the cast; for 45, value must be a PublishesView, and
        // its getUrl result goes to Glide, which loads it asynchronously into photo.
        if (variableId != 45) return false;
        Glide.with(photo).load(((PublishesView) value).getUrl()).into(photo);
        return true;
    }
}
