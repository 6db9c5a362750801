package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_payment. */
public class ItemPaymentBinding extends BaseBinding {
    public ItemPaymentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
