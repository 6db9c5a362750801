package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_web_view. */
public class FragmentWebViewBinding extends BaseBinding {
    public FragmentWebViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
