package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_child. */
public class ItemChildBinding extends BaseBinding {
    public ItemChildBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
