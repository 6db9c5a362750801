/*
 * Exposes the main screen's views: the drawer, toolbar pieces, progress bar, bottom navigation and
 * footer, plus three nested bindings built over included layouts. All lookups happen once in the
 * constructor. The only behaviour is setTitle, which writes the toolbar title.
 */
package tg;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/activity_main. */
public class ActivityMainBinding2 extends BaseBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    public final ImageView toolbar;
    public final ImageView ivOpenMenu;
    public final TextView tvTitle;
    public final ProgressBar progressBar;
    public final BottomNavigationView bottomNavigation;
    /** The bottom navigation, under the name the shortcut updater uses. */
    public final BottomNavigationView navigation;
    public final View menuBackground;
    public final View actionButton;
    public final TextView footerText;
    public final ToolbarMainBinding toolbarLayout;
    public final FragmentMenuBinding myIncludeNav;
    public final FragmentMenuCourierBinding navHeader;

    public ActivityMainBinding2(DataBindingComponent component, View root) {
        super(component, root);
        drawerLayout = root.findViewById(R.id.drawerLayout);
        navView = root.findViewById(R.id.navView);
        toolbar = root.findViewById(R.id.toolbar);
        ivOpenMenu = root.findViewById(R.id.ivOpenMenu);
        tvTitle = root.findViewById(R.id.tvTitle);
        progressBar = root.findViewById(R.id.progressBar);
        bottomNavigation = root.findViewById(R.id.bottomNavigation);
        // navigation is the same BottomNavigationView object as bottomNavigation, not a second
        // view, so menu changes made through either name affect one widget.
        navigation = bottomNavigation;
        menuBackground = root.findViewById(R.id.menuBackground);
        actionButton = root.findViewById(R.id.actionButton);
        footerText = root.findViewById(R.id.footerText);
        // Each included layout gets its own binding object, built from the same component and the
        // include's root view, found by id in this layout.
        toolbarLayout = new ToolbarMainBinding(component, root.findViewById(R.id.toolbarLayout));
        myIncludeNav = new FragmentMenuBinding(component, root.findViewById(R.id.myIncludeNav));
        navHeader = new FragmentMenuCourierBinding(component, root.findViewById(R.id.navHeader));
    }

    /** The title the toolbar shows. */
    public void setTitle(String title) {
        // Writes straight into tvTitle with no observer, so the title changes only when this is
        // called again.
        tvTitle.setText(title);
    }
}
