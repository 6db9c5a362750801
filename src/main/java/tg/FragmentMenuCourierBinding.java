package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_menu_courier. */
public class FragmentMenuCourierBinding extends BaseBinding {
    public FragmentMenuCourierBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
