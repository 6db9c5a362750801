package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_category. */
public class ItemCategoryBinding extends BaseBinding {
    public ItemCategoryBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
