/*
 * Holds the name and count texts of a courier menu row; both are looked up once by id in the
 * constructor for callers to set.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_menu_courier. */
public class ItemMenuCourierBinding extends BaseBinding {
    public final TextView tvName, tvCount;

    public ItemMenuCourierBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvName = root.findViewById(R.id.tvName);
        tvCount = root.findViewById(R.id.tvCount);
    }
}
