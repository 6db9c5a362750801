/*
 * Holds a notice-kind row: its name text and the CompoundButton switch, found by id when built. No
 * checked state or listener is set here.
 */
package tg;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_config_not: a kind of notice and its switch. */
public class ItemConfigNotBinding extends BaseBinding {
    public final TextView tvName;
    public final CompoundButton swActive;

    public ItemConfigNotBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvName = root.findViewById(R.id.tvName);
        swActive = root.findViewById(R.id.swActive);
    }
}
