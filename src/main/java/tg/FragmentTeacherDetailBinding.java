/*
 * Wraps the teacher detail layout's root and keeps no references to its child views.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_teacher_detail. */
public class FragmentTeacherDetailBinding extends BaseBinding {
    public FragmentTeacherDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
