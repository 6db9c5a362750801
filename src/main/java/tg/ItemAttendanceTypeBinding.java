/*
 * Holds an attendance type row: a colour view and the type's name text, both found by id when the
 * binding is built.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_attendance_type. */
public class ItemAttendanceTypeBinding extends BaseBinding {
    public final View viewTypeColor;
    public final TextView tvTypeName;

    public ItemAttendanceTypeBinding(DataBindingComponent component, View root) {
        super(component, root);
        viewTypeColor = root.findViewById(R.id.viewTypeColor);
        tvTypeName = root.findViewById(R.id.tvTypeName);
    }
}
