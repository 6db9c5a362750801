/*
 * Exposes the attendance screen's header, apply and search buttons, three lists and an included
 * progress view, all found once by id. When setVariable receives the AttendanceViewModel under id
 * 2, it hands the view model's adapters to the lists. Periods go through the shared period-list
 * helper, while types and attendance rows are set directly.
 */
package tg;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.RecyclerBindingsKt;
import attendance.AttendanceViewModel;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_attendance. Its view model (variable 2) gives the lists their adapters. */
public class FragmentAttendanceBinding2 extends BaseBinding {
    public final TextView tvTitleHeader;
    public final ImageButton ibtnApply;
    public final ImageButton ibtnSearch;
    public final RecyclerView rvPeriods;
    public final RecyclerView rvTypes;
    public final RecyclerView rvAttendance;
    public final IncludeProgressBinding progress;

    public FragmentAttendanceBinding2(DataBindingComponent component, View root) {
        super(component, root);
        tvTitleHeader = root.findViewById(R.id.tvTitleHeader);
        ibtnApply = root.findViewById(R.id.ibtnApply);
        ibtnSearch = root.findViewById(R.id.ibtnSearch);
        rvPeriods = root.findViewById(R.id.rvPeriods);
        rvTypes = root.findViewById(R.id.rvTypes);
        rvAttendance = root.findViewById(R.id.rvAttendance);
        // The included progress layout gets its own binding, built over its root view without the
        // data binding component.
        progress = new IncludeProgressBinding(root.findViewById(R.id.progress));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Other ids are declined. Id 2 is cast to AttendanceViewModel without a check, so a value
        // of the wrong type throws ClassCastException.
        if (variableId != 2) return false;
        AttendanceViewModel viewModel = (AttendanceViewModel) value;
        RecyclerBindingsKt.setupPeriodList(rvPeriods, viewModel.getPeriodAdapter());
        rvTypes.setAdapter(viewModel.getAttendanceTypeAdapter());
        rvAttendance.setAdapter(viewModel.getAttendanceAdapter());
        return true;
    }
}
