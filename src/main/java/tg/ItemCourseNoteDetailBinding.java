/*
 * Wraps the course note detail row's root; no child views are looked up or bound here.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_course_note_detail. */
public class ItemCourseNoteDetailBinding extends BaseBinding {
    public ItemCourseNoteDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
