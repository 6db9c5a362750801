package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_email. */
public class ItemEmailBinding extends BaseBinding {
    public ItemEmailBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
