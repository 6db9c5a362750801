package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_courier. */
public class FragmentCourierBinding extends BaseBinding {
    public FragmentCourierBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
