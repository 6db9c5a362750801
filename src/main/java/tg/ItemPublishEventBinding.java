package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_publish_event. */
public class ItemPublishEventBinding extends BaseBinding {
    public ItemPublishEventBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
