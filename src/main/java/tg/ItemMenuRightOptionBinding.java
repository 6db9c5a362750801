/*
 * Holds the views of a right-menu option row, each looked up once by id: the row and icon as plain
 * Views, the name and arrow texts, and llItems as a LinearLayout.
 */
package tg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_menu_right_option. */
public class ItemMenuRightOptionBinding extends BaseBinding {
    /**
     * Typed as View, so only View methods such as visibility and click listeners are available on
     * these two without a cast.
     */
    public final View llRow, vIcon;
    public final TextView tvName, tvArrow;
    public final LinearLayout llItems;

    public ItemMenuRightOptionBinding(DataBindingComponent component, View root) {
        super(component, root);
        llRow = root.findViewById(R.id.llRow);
        vIcon = root.findViewById(R.id.vIcon);
        tvName = root.findViewById(R.id.tvName);
        tvArrow = root.findViewById(R.id.tvArrow);
        llItems = root.findViewById(R.id.llItems);
    }
}
