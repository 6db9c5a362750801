package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_classroom. */
public class FragmentClassroomBinding extends BaseBinding {
    public FragmentClassroomBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
