package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_attach_read_courier. */
public class ItemAttachReadCourierBinding extends BaseBinding {
    public ItemAttachReadCourierBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
