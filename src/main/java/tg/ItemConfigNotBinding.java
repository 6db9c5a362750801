package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_config_not. */
public class ItemConfigNotBinding extends BaseBinding {
    public ItemConfigNotBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
