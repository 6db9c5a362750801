package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/dialog_fragment_choose_unit. */
public class DialogFragmentChooseUnitBinding extends BaseBinding {
    public DialogFragmentChooseUnitBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
