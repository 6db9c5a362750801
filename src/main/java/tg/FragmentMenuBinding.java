package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_menu. */
public class FragmentMenuBinding extends BaseBinding {
    public FragmentMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
