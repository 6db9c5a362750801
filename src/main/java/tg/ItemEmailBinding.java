/*
 * Holds a message list row: initials, sender, subject, preview and date texts, an attachment icon
 * and a menu button. Each is found once by id in the constructor, and no values are set here.
 */
package tg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_email. */
public class ItemEmailBinding extends BaseBinding {
    public final TextView tvInitials;
    public final TextView tvFrom;
    public final TextView tvSubject;
    public final TextView tvPreview;
    public final TextView tvDate;
    public final ImageView ivAttach;
    /**
     * btnMenu is typed ImageView, so the layout's view under this id must be an ImageView or one
     * of its subclasses.
     */
    public final ImageView btnMenu;

    public ItemEmailBinding(DataBindingComponent component, View root) {
        super(component, root);
        tvInitials = root.findViewById(R.id.tvInitials);
        tvFrom = root.findViewById(R.id.tvFrom);
        tvSubject = root.findViewById(R.id.tvSubject);
        tvPreview = root.findViewById(R.id.tvPreview);
        tvDate = root.findViewById(R.id.tvDate);
        ivAttach = root.findViewById(R.id.ivAttach);
        btnMenu = root.findViewById(R.id.btnMenu);
    }
}
