package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_payment. */
public class FragmentPaymentBinding extends BaseBinding {
    public FragmentPaymentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
