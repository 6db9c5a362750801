/*
 * Extends NoteRowBinding with the innerCourses LinearLayout, found by id after the parent
 * constructor runs. No child rows are added to it here.
 */
package tg;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_category. */
public class ItemCategoryBinding extends NoteRowBinding {
    public final LinearLayout innerCourses;

    public ItemCategoryBinding(DataBindingComponent component, View root) {
        super(component, root);
        innerCourses = root.findViewById(R.id.innerCourses);
    }
}
