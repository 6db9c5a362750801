/*
 * Exposes the courier screen's views: the header, menu button, search view with its close view and
 * icon, pull-to-refresh container, message list, empty-state label and floating action button.
 * Each is looked up once by id in the constructor, and the class adds no behaviour. The caller
 * sets the list adapter, the refresh and search listeners and the empty label's visibility.
 */
package tg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_courier. */
public class FragmentCourierBinding extends BaseBinding {
    public final View headerView;
    public final ImageView btnMenu;
    public final SearchView searchView;
    public final View searchCloseView;
    public final ImageView searchIcon;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvEmails;
    public final TextView tvEmpty;
    public final FloatingActionButton actionButton;

    public FragmentCourierBinding(DataBindingComponent component, View root) {
        super(component, root);
        headerView = root.findViewById(R.id.headerView);
        btnMenu = root.findViewById(R.id.btnMenu);
        searchView = root.findViewById(R.id.searchView);
        searchCloseView = root.findViewById(R.id.searchCloseView);
        searchIcon = root.findViewById(R.id.searchIcon);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        rvEmails = root.findViewById(R.id.rvEmails);
        tvEmpty = root.findViewById(R.id.tvEmpty);
        actionButton = root.findViewById(R.id.actionButton);
    }
}
