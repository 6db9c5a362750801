package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_period. */
public class ItemPeriodBinding extends BaseBinding {
    public ItemPeriodBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
