package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_publish_video. */
public class ItemPublishVideoBinding extends BaseBinding {
    public ItemPublishVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
