package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_start_exam. */
public class FragmentStartExamBinding extends BaseBinding {
    public FragmentStartExamBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
