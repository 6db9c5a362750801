/*
 * Extends NoteRowBinding with one extra view, the colour mark, found by id after the parent
 * constructor has run.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_attendance_note. */
public class ItemAttendanceNoteBinding extends NoteRowBinding {
    public final View colorMark;

    public ItemAttendanceNoteBinding(DataBindingComponent component, View root) {
        super(component, root);
        colorMark = root.findViewById(R.id.colorMark);
    }
}
