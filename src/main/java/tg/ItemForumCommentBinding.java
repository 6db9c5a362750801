/*
 * Holds a forum comment row: the author and comment texts, a LinearLayout for replies and a reply
 * control. Each is found by id when the binding is built, and no replies are added here.
 */
package tg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import pe.cubicol.android.alexanderfleming.R;

/** Binding of layout/item_forum_comment: a forum comment with its replies. */
public class ItemForumCommentBinding extends BaseBinding {
    public final TextView author;
    public final TextView commentText;
    public final LinearLayout replies;
    public final View btnReply;

    public ItemForumCommentBinding(DataBindingComponent component, View root) {
        super(component, root);
        author = root.findViewById(R.id.author);
        commentText = root.findViewById(R.id.commentText);
        replies = root.findViewById(R.id.replies);
        btnReply = root.findViewById(R.id.btnReply);
    }
}
