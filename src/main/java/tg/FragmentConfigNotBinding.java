/*
 * Exposes the config_not screen's back and menu buttons and the settings RecyclerView, found once
 * by id; the caller supplies the list adapter and click listeners.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_config_not: the header's buttons and the list of settings. */
public class FragmentConfigNotBinding extends BaseBinding {
    public final View btnBack, btnMenu;
    public final RecyclerView rvConfig;

    public FragmentConfigNotBinding(DataBindingComponent component, View root) {
        super(component, root);
        btnBack = root.findViewById(R.id.btnBack);
        btnMenu = root.findViewById(R.id.btnMenu);
        rvConfig = root.findViewById(R.id.rvConfig);
    }
}
