/*
 * Holds the main toolbar's views: the container is the root itself, and the background and title
 * are looked up once by id.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/toolbar_main, included in activity_main as toolbarLayout. */
public class ToolbarMainBinding extends BaseBinding {
    public final View toolbarContainer;
    public final View toolbarBackground;
    /** The toolbar's title (tvTitle). */
    public final TextView toolbarTitle;

    public ToolbarMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Assigned directly rather than looked up: the container is the root view itself, so no
        // search is needed.
        toolbarContainer = root;
        toolbarBackground = root.findViewById(R.id.toolbarBackground);
        toolbarTitle = root.findViewById(R.id.tvTitle);
    }
}
