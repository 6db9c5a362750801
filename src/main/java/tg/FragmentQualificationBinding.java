package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_qualification. */
public class FragmentQualificationBinding extends BaseBinding {
    public FragmentQualificationBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
