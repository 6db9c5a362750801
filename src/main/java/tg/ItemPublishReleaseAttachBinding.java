package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_publish_release_attach. */
public class ItemPublishReleaseAttachBinding extends BaseBinding {
    public ItemPublishReleaseAttachBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
