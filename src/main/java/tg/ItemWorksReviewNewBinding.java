/*
 * Wraps the root view of a works review row and adds nothing to BaseBinding.
 */
package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_works_review_new. */
public class ItemWorksReviewNewBinding extends BaseBinding {
    public ItemWorksReviewNewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
