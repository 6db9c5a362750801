package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_incidence. */
public class FragmentIncidenceBinding extends BaseBinding {
    public FragmentIncidenceBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
