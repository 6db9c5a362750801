/*
 * Holds an attachment row of a read message: the attachment's name text and an action text, both
 * found by id when the binding is built.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_attach_read_courier. */
public class ItemAttachReadCourierBinding extends BaseBinding {
    public final TextView tvAttachName;
    public final TextView tvAttachAction;

    public ItemAttachReadCourierBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvAttachName = root.findViewById(R.id.tvAttachName);
        tvAttachAction = root.findViewById(R.id.tvAttachAction);
    }
}
