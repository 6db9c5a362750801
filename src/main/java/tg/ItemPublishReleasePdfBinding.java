package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_publish_release_pdf. */
public class ItemPublishReleasePdfBinding extends BaseBinding {
    public ItemPublishReleasePdfBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
