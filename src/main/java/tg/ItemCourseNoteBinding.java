/*
 * Wraps the course note row's root and keeps no references to its child views.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_course_note. */
public class ItemCourseNoteBinding extends BaseBinding {
    public ItemCourseNoteBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
