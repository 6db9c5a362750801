package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_teacher_answer. */
public class ItemTeacherAnswerBinding extends BaseBinding {
    public ItemTeacherAnswerBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
