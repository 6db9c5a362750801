package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_book. */
public class ItemBookBinding extends BaseBinding {
    public ItemBookBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
