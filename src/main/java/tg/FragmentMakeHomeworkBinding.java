package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_make_homework. */
public class FragmentMakeHomeworkBinding extends BaseBinding {
    public FragmentMakeHomeworkBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
