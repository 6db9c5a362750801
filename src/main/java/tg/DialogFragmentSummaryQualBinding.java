package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/dialog_fragment_summary_qual. */
public class DialogFragmentSummaryQualBinding extends BaseBinding {
    public DialogFragmentSummaryQualBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
