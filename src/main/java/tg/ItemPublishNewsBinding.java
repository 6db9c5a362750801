package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_publish_news. */
public class ItemPublishNewsBinding extends BaseBinding {
    public ItemPublishNewsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
