/*
 * Holds an activities row's title text and a nested RecyclerView, both found by id when built. The
 * nested list gets neither a layout manager nor an adapter here.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_activities. */
public class ItemActivitiesBinding extends BaseBinding {
    public final TextView tvActivitiesTitle;
    public final RecyclerView rvActivities;

    public ItemActivitiesBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvActivitiesTitle = root.findViewById(R.id.tvActivitiesTitle);
        rvActivities = root.findViewById(R.id.rvActivities);
    }
}
