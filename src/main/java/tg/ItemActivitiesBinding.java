package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_activities. */
public class ItemActivitiesBinding extends BaseBinding {
    public ItemActivitiesBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
