package tg;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_forum_comment. */
public class ItemForumCommentBinding extends BaseBinding {
    public ItemForumCommentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
