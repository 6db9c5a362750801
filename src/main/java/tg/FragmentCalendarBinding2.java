package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_calendar. */
public class FragmentCalendarBinding2 extends BaseBinding {
    public FragmentCalendarBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
