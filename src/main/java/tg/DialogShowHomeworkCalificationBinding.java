package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/dialog_show_homework_calification. */
public class DialogShowHomeworkCalificationBinding extends BaseBinding {
    public DialogShowHomeworkCalificationBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
