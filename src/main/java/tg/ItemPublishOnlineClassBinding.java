package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_publish_online_class. */
public class ItemPublishOnlineClassBinding extends BaseBinding {
    public ItemPublishOnlineClassBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
