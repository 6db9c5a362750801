/*
 * Holds the single period text of a period row, looked up once by id in the constructor for
 * callers to set.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_period. */
public class ItemPeriodBinding extends BaseBinding {
    public final TextView tvPeriod;

    public ItemPeriodBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvPeriod = root.findViewById(R.id.tvPeriod);
    }
}
