package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_virtual_exam_multiple_attempt. */
public class ItemGalriTiaMultipleAttemptBinding extends BaseBinding {
    public ItemGalriTiaMultipleAttemptBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
