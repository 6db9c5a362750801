/*
 * Holds the unitName text of a unit row, found once by id in the constructor for callers to set
 * directly.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_unit. */
public class ItemUnitBinding extends BaseBinding {
    public final TextView unitName;

    public ItemUnitBinding(DataBindingComponent component, View root) {
        super(component, root);
        unitName = root.findViewById(R.id.unitName);
    }
}
