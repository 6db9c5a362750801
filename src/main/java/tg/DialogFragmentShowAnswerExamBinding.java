package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/dialog_fragment_show_answer_exam. */
public class DialogFragmentShowAnswerExamBinding extends BaseBinding {
    public DialogFragmentShowAnswerExamBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
