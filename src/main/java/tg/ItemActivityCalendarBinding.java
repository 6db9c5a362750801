package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_activity_calendar. */
public class ItemActivityCalendarBinding extends BaseBinding {
    public ItemActivityCalendarBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
