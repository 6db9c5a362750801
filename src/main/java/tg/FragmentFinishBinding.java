package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_finish. */
public class FragmentFinishBinding extends BaseBinding {
    public FragmentFinishBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
