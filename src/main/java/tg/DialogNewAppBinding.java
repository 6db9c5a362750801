package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/dialog_new_app. */
public class DialogNewAppBinding extends BaseBinding {
    public DialogNewAppBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
