package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_virtual_exam. */
public class FragmentGalriTiaBinding extends BaseBinding {
    public FragmentGalriTiaBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
