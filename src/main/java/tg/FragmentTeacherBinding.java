/*
 * Shows a teacher profile. The constructor finds the views and gives the course list a vertical
 * layout. setVariable attaches the view model's course adapter and fills the email and summary
 * texts from its profile live data.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import pe.cubicol.android.alexanderfleming.R;
import teacherprofile.TeacherProfileViewModel;

/** Binding of layout/fragment_teacher: the teacher's name, contact, summary and courses. */
public class FragmentTeacherBinding extends BaseBinding {
    public final TextView teacherName, email, summary;
    public final RecyclerView rvCourses;
    public final View btnBack;

    public FragmentTeacherBinding(DataBindingComponent component, View root) {
        super(component, root);
        teacherName = root.findViewById(R.id.teacherName);
        email = root.findViewById(R.id.email);
        summary = root.findViewById(R.id.summary);
        rvCourses = root.findViewById(R.id.rvCourses);
        btnBack = root.findViewById(R.id.btnBack);
        rvCourses.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any variable id is accepted as long as the value is the teacher profile view model;
        // anything else returns false.
        if (!(value instanceof TeacherProfileViewModel)) return false;
        TeacherProfileViewModel viewModel = (TeacherProfileViewModel) value;
        rvCourses.setAdapter(viewModel.getCourseAdapter());
        // Only the email and summary are updated for each posted profile. The teacherName text is
        // not set by this binding.
        viewModel.getProfile().observe(getLifecycleOwner(), profile -> {
            email.setText(profile.getEmail());
            summary.setText(profile.getSummary());
        });
        return true;
    }
}
