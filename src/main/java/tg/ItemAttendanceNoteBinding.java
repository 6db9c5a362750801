package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_attendance_note. */
public class ItemAttendanceNoteBinding extends BaseBinding {
    public ItemAttendanceNoteBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
