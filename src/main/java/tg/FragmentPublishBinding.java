/*
 * Keeps direct references to the publications feed's views: the user image, back control,
 * pull-to-refresh wrapper, list and empty-state text. Each is found once by id when the binding is
 * built.
 */
package tg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_publish: the publications feed. */
public class FragmentPublishBinding extends BaseBinding {
    public final ImageView ivUser;
    public final View btnBack;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvPublish;
    public final TextView emptyText;

    /**
     * Each lookup runs once against the inflated root, and findViewById returns null for an id
     * absent from this layout. A field whose layout lacks its id therefore stays null.
     */
    public FragmentPublishBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivUser = root.findViewById(R.id.ivUser);
        btnBack = root.findViewById(R.id.btnBack);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        rvPublish = root.findViewById(R.id.rvPublish);
        emptyText = root.findViewById(R.id.emptyText);
    }
}
