package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_forum_sub_comment. */
public class ItemForumSubCommentBinding extends BaseBinding {
    public ItemForumSubCommentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
