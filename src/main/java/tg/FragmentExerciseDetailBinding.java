package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_exercise_detail. */
public class FragmentExerciseDetailBinding extends BaseBinding {
    public FragmentExerciseDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
