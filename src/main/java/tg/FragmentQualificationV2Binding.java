package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_qualification_v2. */
public class FragmentQualificationV2Binding extends BaseBinding {
    public FragmentQualificationV2Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
