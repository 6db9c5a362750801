package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_album. */
public class ItemAlbumBinding extends BaseBinding {
    public ItemAlbumBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
