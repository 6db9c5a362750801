package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/dialog_fragment_advertising. */
public class DialogFragmentAdvertisingBinding extends BaseBinding {
    public DialogFragmentAdvertisingBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
