package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_publish_release_video. */
public class ItemPublishReleaseVideoBinding extends BaseBinding {
    public ItemPublishReleaseVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
