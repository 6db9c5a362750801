/*
 * Holds the two text views of a reply row, author and commentText, each looked up once by id in
 * the constructor so binding code can set them without searching the view tree.
 */
package tg;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_forum_sub_comment: a reply to a forum comment. */
public class ItemForumSubCommentBinding extends BaseBinding {
    public final TextView author;
    public final TextView commentText;

    public ItemForumSubCommentBinding(DataBindingComponent component, View root) {
        super(component, root);
        author = root.findViewById(R.id.author);
        commentText = root.findViewById(R.id.commentText);
    }
}
