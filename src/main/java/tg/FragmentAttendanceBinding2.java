package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_attendance. */
public class FragmentAttendanceBinding2 extends BaseBinding {
    public FragmentAttendanceBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
