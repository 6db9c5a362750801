/*
 * Exposes the calendar screen's CalendarView, found once by id in the constructor; events, dates
 * and listeners are all set by the caller.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.applandeo.materialcalendarview.CalendarView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_calendar. */
public class FragmentCalendarBinding2 extends BaseBinding {
    public final CalendarView calendarView;

    public FragmentCalendarBinding2(DataBindingComponent component, View root) {
        super(component, root);
        calendarView = root.findViewById(R.id.calendarView);
    }
}
