package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_file_explorer. */
public class FragmentFileExplorerBinding extends BaseBinding {
    public FragmentFileExplorerBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
