package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_config_not. */
public class FragmentConfigNotBinding extends BaseBinding {
    public FragmentConfigNotBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
