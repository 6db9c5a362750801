package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/bottom_sheet_start_exam. */
public class BottomSheetStartExamBinding extends BaseBinding {
    public BottomSheetStartExamBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
