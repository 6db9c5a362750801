package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_courier_read. */
public class FragmentCourierReadBinding extends BaseBinding {
    public FragmentCourierReadBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
