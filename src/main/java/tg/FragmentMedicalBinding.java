package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_medical. */
public class FragmentMedicalBinding extends BaseBinding {
    public FragmentMedicalBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
