/*
 * Holds the name text of an internal right-menu row, looked up once by id so callers can set it
 * without searching the view tree.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_internal_menu_right. */
public class ItemInternalMenuRightBinding extends BaseBinding {
    public final TextView tvName;

    public ItemInternalMenuRightBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvName = root.findViewById(R.id.tvName);
    }
}
