package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_publish. */
public class FragmentPublishBinding extends BaseBinding {
    public FragmentPublishBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
