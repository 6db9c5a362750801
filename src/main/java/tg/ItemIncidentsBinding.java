/*
 * Binds one incident row: the constructor looks up four text views once, and setItem copies the
 * topic, date, description and registered-by values of an IncidenceView into them.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.com.priririo.cubicol.model.IncidenceView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_incidents. */
public class ItemIncidentsBinding extends BaseBinding {
    public final TextView tvTopic;
    public final TextView tvDate;
    public final TextView tvDescription;
    public final TextView tvRegisteredBy;

    public ItemIncidentsBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvTopic = root.findViewById(R.id.tvTopic);
        tvDate = root.findViewById(R.id.tvDate);
        tvDescription = root.findViewById(R.id.tvDescription);
        tvRegisteredBy = root.findViewById(R.id.tvRegisteredBy);
    }

    /**
     * Called directly, not through setVariable; each call overwrites all four texts, so a recycled
     * row keeps nothing of its previous incident.
     */
    public void setItem(IncidenceView item) {
        tvTopic.setText(item.getTopic());
        tvDate.setText(item.getDate());
        tvDescription.setText(item.getDescription());
        tvRegisteredBy.setText(item.getRegisteredBy());
    }
}
