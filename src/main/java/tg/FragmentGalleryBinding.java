package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_gallery. */
public class FragmentGalleryBinding extends BaseBinding {
    public FragmentGalleryBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
