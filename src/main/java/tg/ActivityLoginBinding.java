package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/activity_login. */
public class ActivityLoginBinding extends BaseBinding {
    public ActivityLoginBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
