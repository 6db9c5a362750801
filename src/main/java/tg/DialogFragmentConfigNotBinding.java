package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/dialog_fragment_config_not. */
public class DialogFragmentConfigNotBinding extends BaseBinding {
    public DialogFragmentConfigNotBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
