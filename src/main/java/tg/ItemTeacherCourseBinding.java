package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_teacher_course. */
public class ItemTeacherCourseBinding extends BaseBinding {
    public ItemTeacherCourseBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
