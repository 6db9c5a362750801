package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_photo. */
public class ItemPhotoBinding extends BaseBinding {
    public ItemPhotoBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
