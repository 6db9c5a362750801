package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/dialog_image_detail. */
public class DialogImageDetailBinding extends BaseBinding {
    public DialogImageDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
