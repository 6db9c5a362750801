package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_exercise_video. */
public class ItemExerciseVideoBinding extends BaseBinding {
    public ItemExerciseVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
