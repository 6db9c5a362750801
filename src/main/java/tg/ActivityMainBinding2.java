package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/activity_main. */
public class ActivityMainBinding2 extends BaseBinding {
    public ActivityMainBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
