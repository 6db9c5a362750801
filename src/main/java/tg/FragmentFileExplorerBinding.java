/*
 * Holds the file-explorer screen's back and menu buttons, the empty-state view and the ListView of
 * saved files, each looked up once from the root. The binding sets no data, so callers fill the
 * list and toggle tvEmpty.
 */
package tg;

import android.view.View;
import android.widget.ListView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/fragment_file_explorer: the header's buttons and the list of saved files. */
public class FragmentFileExplorerBinding extends BaseBinding {
    public final View btnBack, btnMenu, tvEmpty;
    public final ListView lvFiles;

    public FragmentFileExplorerBinding(DataBindingComponent component, View root) {
        super(component, root);
        btnBack = root.findViewById(R.id.btnBack);
        btnMenu = root.findViewById(R.id.btnMenu);
        tvEmpty = root.findViewById(R.id.tvEmpty);
        lvFiles = root.findViewById(R.id.lvFiles);
    }
}
