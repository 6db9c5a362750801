/*
 * Wraps the root of a homework answer detail row, with no views or logic beyond BaseBinding.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_homework_answers_detail. */
public class ItemHomeworkAnswersDetailBinding extends BaseBinding {
    public ItemHomeworkAnswersDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
