/*
 * Holds a calendar activity row's views: a plain colour view, and texts for label, title,
 * description, person and hour. Each is found once by id in the constructor, and no values are set
 * here.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_activity_calendar. */
public class ItemActivityCalendarBinding extends BaseBinding {
    /**
     * This is a plain View rather than a text, so only its background or visibility can carry
     * information.
     */
    public final View viewActivityColor;
    public final TextView tvActivityLabel;
    public final TextView tvActivityTitle;
    public final TextView tvActivityDescription;
    public final TextView tvActivityPerson;
    public final TextView tvActivityHour;

    public ItemActivityCalendarBinding(DataBindingComponent component, View root) {
        super(component, root);
        viewActivityColor = root.findViewById(R.id.viewActivityColor);
        tvActivityLabel = root.findViewById(R.id.tvActivityLabel);
        tvActivityTitle = root.findViewById(R.id.tvActivityTitle);
        tvActivityDescription = root.findViewById(R.id.tvActivityDescription);
        tvActivityPerson = root.findViewById(R.id.tvActivityPerson);
        tvActivityHour = root.findViewById(R.id.tvActivityHour);
    }
}
