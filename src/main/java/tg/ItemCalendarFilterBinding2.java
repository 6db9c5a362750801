/*
 * Binds a calendar category filter row. Under variable 30 it sets the category's name and paints
 * the colour view with the category's colour string.
 */
package tg;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.card.MaterialCardView;
import pe.com.priririo.cubicol.model.CalendarPublicationView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_calendar_filter. Its item (variable 30) is a category: its name and colour. */
public class ItemCalendarFilterBinding2 extends BaseBinding {
    public final MaterialCardView cardFilter;
    public final View viewFilterColor;
    public final TextView tvFilterName;

    public ItemCalendarFilterBinding2(DataBindingComponent component, View root) {
        super(component, root);
        cardFilter = root.findViewById(R.id.cardFilter);
        viewFilterColor = root.findViewById(R.id.viewFilterColor);
        tvFilterName = root.findViewById(R.id.tvFilterName);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 30) return false;
        CalendarPublicationView item = (CalendarPublicationView) value;
        tvFilterName.setText(item.getName());
        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" forms and some colour names;
        // "#3F51B5", for example, becomes an opaque colour. An unparseable string throws
        // IllegalArgumentException after the name has already been set.
        viewFilterColor.setBackgroundColor(Color.parseColor(item.getSecBG()));
        return true;
    }
}
