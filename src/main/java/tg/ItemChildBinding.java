/*
 * Holds a child row's circular photo view and name text, both found by id once when the binding is
 * built.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import de.hdodenhof.circleimageview.CircleImageView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_child. */
public class ItemChildBinding extends BaseBinding {
    public final CircleImageView ivPhoto;
    public final TextView tvName;

    public ItemChildBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivPhoto = root.findViewById(R.id.ivPhoto);
        tvName = root.findViewById(R.id.tvName);
    }
}
