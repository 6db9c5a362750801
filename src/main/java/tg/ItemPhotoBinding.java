/*
 * Holds the image view of a photo cell; PhotoAdapter in the gallery loads each photo URL into it
 * with Glide.
 */
package tg;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_photo. */
public class ItemPhotoBinding extends BaseBinding {
    public final ImageView photo;

    public ItemPhotoBinding(DataBindingComponent component, View root) {
        super(component, root);
        photo = root.findViewById(R.id.photo);
    }
}
