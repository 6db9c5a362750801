package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_schedule. */
public class FragmentScheduleBinding extends BaseBinding {
    public FragmentScheduleBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
