package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_library_detail. */
public class FragmentLibraryDetailBinding extends BaseBinding {
    public FragmentLibraryDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
