package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_competency. */
public class ItemCompetencyBinding extends BaseBinding {
    public ItemCompetencyBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
