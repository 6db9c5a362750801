package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_exercise. */
public class ItemExerciseBinding extends BaseBinding {
    public ItemExerciseBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
