package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_my_calendar_event. */
public class FragmentMyCalendarEventBinding extends BaseBinding {
    public FragmentMyCalendarEventBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
