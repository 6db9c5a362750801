/*
 * Adds no views or behaviour of its own beyond those of NoteRowBinding.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_courses. */
public class ItemCoursesBinding extends NoteRowBinding {
    public ItemCoursesBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
