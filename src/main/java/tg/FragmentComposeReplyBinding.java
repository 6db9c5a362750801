package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_compose_reply. */
public class FragmentComposeReplyBinding extends BaseBinding {
    public FragmentComposeReplyBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
