package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/layout_empty, included as layoutEmpty: the empty view of a list. */
public class LayoutEmptyBinding extends BaseBinding {
    public LayoutEmptyBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
