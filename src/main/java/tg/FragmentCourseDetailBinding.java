/*
 * Looks up the course-detail screen's views once from the inflated root and, when given a
 * CourseDetailViewModel, connects that model to them. The constructor fills every field and sets
 * both list layouts, and setVariable relies on that. setVariable attaches the model's two
 * adapters, ties the header, spinner, empty and error views to its LiveData through the base
 * binding's lifecycle owner, and routes pull to refresh to the model's reload.
 */
package tg;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import mi.CourseDetailViewModel;
import pe.cubicol.android.alexanderfleming.R;

/**
 * Binding of layout/fragment_course_detail: the view model's header labels, unit spinner, session
 * strip, exercise wall with pull to refresh, and its empty and error views.
 */
public class FragmentCourseDetailBinding extends BaseBinding {
    public final Spinner spUnits;
    public final RecyclerView rvSessions, rvExercises;
    public final View btnMenu, btnBack, emptyView, errorView;
    public final TextView tvCourseName, tvAutor, tvPeriod;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentCourseDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        spUnits = root.findViewById(R.id.spUnits);
        rvSessions = root.findViewById(R.id.rvSessions);
        rvExercises = root.findViewById(R.id.rvExercises);
        btnMenu = root.findViewById(R.id.btnMenu);
        btnBack = root.findViewById(R.id.btnBack);
        emptyView = root.findViewById(R.id.emptyView);
        errorView = root.findViewById(R.id.errorView);
        tvCourseName = root.findViewById(R.id.tvCourseName);
        tvAutor = root.findViewById(R.id.tvAutor);
        tvPeriod = root.findViewById(R.id.tvPeriod);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        // Sessions scroll sideways in a single row. Exercises use the default vertical list, so
        // the two RecyclerViews need separate layout managers.
        rvSessions.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.HORIZONTAL, false));
        rvExercises.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    /**
     * A null or false value hides the view with GONE, not INVISIBLE, so it takes no space. Only
     * Boolean.TRUE makes it visible.
     */
    private static void show(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The variable id is ignored; the value's type alone decides. Returning false tells the
        // caller this binding did not take the value.
        if (!(value instanceof CourseDetailViewModel)) return false;
        CourseDetailViewModel viewModel = (CourseDetailViewModel) value;
        LifecycleOwner owner = getLifecycleOwner();
        rvSessions.setAdapter(viewModel.getSessionAdapter());
        rvExercises.setAdapter(viewModel.getExerciseAdapter());
        viewModel.getAutorLabel().observe(owner, tvAutor::setText);
        viewModel.getLabelCourseName().observe(owner, tvCourseName::setText);
        // Each of these two observers rereads the other LiveData's current value, so the label
        // updates whichever one changes. For example, roman "II" and letter "B" give "II B".
        viewModel.getRomanNumber().observe(owner, roman -> tvPeriod.setText(roman + " " + viewModel.getNumberLetter().getValue()));
        viewModel.getNumberLetter().observe(owner, letter -> tvPeriod.setText(viewModel.getRomanNumber().getValue() + " " + letter));
        viewModel.getSpinnerVisible().observe(owner, visible -> show(spUnits, visible));
        viewModel.isEmpty().observe(owner, empty -> show(emptyView, empty));
        viewModel.isError().observe(owner, error -> show(errorView, error));
        // A swipe only calls reload. Nothing here clears the spinner, so the model's reload path
        // decides when refreshing ends.
        swipeRefresh.setOnRefreshListener(viewModel::reload);
        return true;
    }
}
