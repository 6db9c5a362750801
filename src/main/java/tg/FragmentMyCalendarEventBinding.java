/*
 * Holds the event-calendar screen's week and month mode icons, filter list, calendar view,
 * no-events text and event list, each looked up once from the root. Neither list gets a layout
 * manager or adapter here, so callers set both before the lists can show rows.
 */
package tg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_my_calendar_event. */
public class FragmentMyCalendarEventBinding extends BaseBinding {
    public final ImageView weekModeIcon;
    public final ImageView monthModeIcon;
    public final RecyclerView rvFilters;
    public final MaterialCalendarView calendarView;
    /**
     * Callers show this label when the selected day has no events.
     */
    public final TextView tvNoEvents;
    public final RecyclerView rvEvents;

    public FragmentMyCalendarEventBinding(DataBindingComponent component, View root) {
        super(component, root);
        weekModeIcon = root.findViewById(R.id.weekModeIcon);
        monthModeIcon = root.findViewById(R.id.monthModeIcon);
        rvFilters = root.findViewById(R.id.rvFilters);
        calendarView = root.findViewById(R.id.calendarView);
        tvNoEvents = root.findViewById(R.id.tvNoEvents);
        rvEvents = root.findViewById(R.id.rvEvents);
    }
}
