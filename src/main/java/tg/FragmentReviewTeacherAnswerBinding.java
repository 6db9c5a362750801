package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_review_teacher_answer. */
public class FragmentReviewTeacherAnswerBinding extends BaseBinding {
    public FragmentReviewTeacherAnswerBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
