/*
 * Holds an attendance row: a state colour view and texts for course, date and state. Each is found
 * once by id in the constructor, and no values are set here.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_attendance. */
public class ItemAttendanceBinding extends BaseBinding {
    public final View viewStateColor;
    public final TextView tvCourse;
    public final TextView tvDate;
    public final TextView tvState;

    public ItemAttendanceBinding(DataBindingComponent component, View root) {
        super(component, root);
        viewStateColor = root.findViewById(R.id.viewStateColor);
        tvCourse = root.findViewById(R.id.tvCourse);
        tvDate = root.findViewById(R.id.tvDate);
        tvState = root.findViewById(R.id.tvState);
    }
}
