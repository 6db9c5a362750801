package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_calendar_filter. */
public class ItemCalendarFilterBinding2 extends BaseBinding {
    public ItemCalendarFilterBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
