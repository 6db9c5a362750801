package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_publish_release. */
public class ItemPublishReleaseBinding extends BaseBinding {
    public ItemPublishReleaseBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
