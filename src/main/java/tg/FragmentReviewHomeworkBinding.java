package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/fragment_review_homework. */
public class FragmentReviewHomeworkBinding extends BaseBinding {
    public FragmentReviewHomeworkBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
