/*
 * Binds the classroom screen. The constructor finds the period strip, course list and empty view,
 * and gives the course list a vertical linear layout. setVariable then takes the
 * ClassroomViewModel, attaches its adapters and observes its isEmpty flag to show or hide the
 * empty view.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.RecyclerBindingsKt;
import pe.com.priririo.cubicol.features.ui.virtual_classroom.ClassroomViewModel;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_classroom: the view model's period strip, course list and empty view. */
public class FragmentClassroomBinding extends BaseBinding {
    public final RecyclerView rvPeriods, rvCourses;
    public final TextView emptyView;

    public FragmentClassroomBinding(DataBindingComponent component, View root) {
        super(component, root);
        rvPeriods = root.findViewById(R.id.rvPeriods);
        rvCourses = root.findViewById(R.id.rvCourses);
        emptyView = root.findViewById(R.id.emptyView);
        // Only the course list gets a layout manager here; the period list's setup is left to
        // setupPeriodList.
        rvCourses.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Matches on the value's type rather than on variableId, so any id carrying a
        // ClassroomViewModel is accepted.
        if (!(value instanceof ClassroomViewModel)) return false;
        ClassroomViewModel viewModel = (ClassroomViewModel) value;
        RecyclerBindingsKt.setupPeriodList(rvPeriods, viewModel.getPeriodAdapter());
        rvCourses.setAdapter(viewModel.getCourseAdapter());
        // A null emission counts as not empty, because only Boolean.TRUE makes the view visible.
        viewModel.isEmpty().observe(getLifecycleOwner(), empty -> emptyView.setVisibility(Boolean.TRUE.equals(empty) ? View.VISIBLE : View.GONE));
        return true;
    }
}
