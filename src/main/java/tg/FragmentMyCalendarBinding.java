/*
 * Holds the calendar screen's week and month mode icons and its MaterialCalendarView. Each icon is
 * reachable under two field names that refer to the same widget.
 */
package tg;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_my_calendar. The mode icons are also named imgWeek and imgMonth by their callers. */
public class FragmentMyCalendarBinding extends BaseBinding {
    public final ImageView weekModeIcon;
    public final ImageView monthModeIcon;
    public final ImageView imgWeek;
    public final ImageView imgMonth;
    public final MaterialCalendarView calendarView;

    public FragmentMyCalendarBinding(DataBindingComponent component, View root) {
        super(component, root);
        weekModeIcon = root.findViewById(R.id.weekModeIcon);
        monthModeIcon = root.findViewById(R.id.monthModeIcon);
        // The aliases copy references, not views. Changing imgWeek changes weekModeIcon, and
        // imgMonth is likewise monthModeIcon.
        imgWeek = weekModeIcon;
        imgMonth = monthModeIcon;
        calendarView = root.findViewById(R.id.calendarView);
    }
}
