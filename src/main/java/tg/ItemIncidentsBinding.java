package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_incidents. */
public class ItemIncidentsBinding extends BaseBinding {
    public ItemIncidentsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
