/*
 * Binds the tutorial layout without exposing any views, leaving root setup to the base
 * constructor.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/activity_tutorial. */
public class ActivityTutorialBinding2 extends BaseBinding {
    public ActivityTutorialBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
