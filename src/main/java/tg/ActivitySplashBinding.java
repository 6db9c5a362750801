/*
 * Binds the splash layout without exposing any views; only the base constructor's root setup runs.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/activity_splash. */
public class ActivitySplashBinding extends BaseBinding {
    public ActivitySplashBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
