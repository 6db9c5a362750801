/*
 * Wraps the teacher summary layout's root and keeps no references to its child views.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_teacher_summary. */
public class FragmentTeacherSummaryBinding extends BaseBinding {
    public FragmentTeacherSummaryBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
