package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/dialog_fragment_session_expired. */
public class DialogFragmentSessionExpiredBinding extends BaseBinding {
    public DialogFragmentSessionExpiredBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
