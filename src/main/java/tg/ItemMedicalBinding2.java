package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_medical. */
public class ItemMedicalBinding2 extends BaseBinding {
    public ItemMedicalBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
