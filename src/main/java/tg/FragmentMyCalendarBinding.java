package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_my_calendar. */
public class FragmentMyCalendarBinding extends BaseBinding {
    public FragmentMyCalendarBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
