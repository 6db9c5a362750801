package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_attendance. */
public class ItemAttendanceBinding extends BaseBinding {
    public ItemAttendanceBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
