package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_teacher. */
public class FragmentTeacherBinding extends BaseBinding {
    public FragmentTeacherBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
