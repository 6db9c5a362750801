package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_library. */
public class FragmentLibraryBinding2 extends BaseBinding {
    public FragmentLibraryBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
