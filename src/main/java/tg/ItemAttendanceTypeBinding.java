package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_attendance_type. */
public class ItemAttendanceTypeBinding extends BaseBinding {
    public ItemAttendanceTypeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
