/*
 * Holds the left drawer's folder list, menu and close icons, library row, user and student
 * layouts, header background and frame, and four header texts. Each is looked up once from the
 * root. The binding sets no data or listeners, so the drawer's owner fills the list and texts and
 * handles clicks.
 */
package tg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_menu_courier (the left drawer: message folders and the user header). */
public class FragmentMenuCourierBinding extends BaseBinding {
    public final RecyclerView rvCourier;
    public final ImageView ivMenu, ivClose;
    public final View llBiblioteca, userLayout, studentLayout, headerBackground, headerFrame;
    /**
     * These four texts start with whatever the layout defines until callers set them.
     */
    public final TextView titleText, subtitleText, secondaryText, userNameText;

    public FragmentMenuCourierBinding(DataBindingComponent component, View root) {
        super(component, root);
        rvCourier = root.findViewById(R.id.rvCourier);
        ivMenu = root.findViewById(R.id.ivMenu);
        ivClose = root.findViewById(R.id.ivClose);
        llBiblioteca = root.findViewById(R.id.llBiblioteca);
        userLayout = root.findViewById(R.id.userLayout);
        studentLayout = root.findViewById(R.id.studentLayout);
        headerBackground = root.findViewById(R.id.headerBackground);
        headerFrame = root.findViewById(R.id.headerFrame);
        titleText = root.findViewById(R.id.titleText);
        subtitleText = root.findViewById(R.id.subtitleText);
        secondaryText = root.findViewById(R.id.secondaryText);
        userNameText = root.findViewById(R.id.userNameText);
    }
}
