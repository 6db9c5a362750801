package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/bottom_sheet_not_class. */
public class BottomSheetNotClassBinding extends BaseBinding {
    public BottomSheetNotClassBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
