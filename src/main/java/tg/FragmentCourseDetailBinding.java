package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_course_detail. */
public class FragmentCourseDetailBinding extends BaseBinding {
    public FragmentCourseDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
