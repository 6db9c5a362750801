/*
 * Holds an album row's cover image, title and photo count text, found by id when the binding is
 * built. No image is loaded into the cover here.
 */
package tg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_album. */
public class ItemAlbumBinding extends BaseBinding {
    public final ImageView albumCover;
    public final TextView albumTitle;
    public final TextView photoCount;

    public ItemAlbumBinding(DataBindingComponent component, View root) {
        super(component, root);
        albumCover = root.findViewById(R.id.albumCover);
        albumTitle = root.findViewById(R.id.albumTitle);
        photoCount = root.findViewById(R.id.photoCount);
    }
}
