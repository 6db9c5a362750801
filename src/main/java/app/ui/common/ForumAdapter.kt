/*
 * Shows a forum's comments. Each row holds the author, the text, a block of replies and a reply
 * button that hands the comment to onReply. Replies are not a nested RecyclerView: each bind
 * empties the replies container and inflates one sub-comment row per reply into it.
 */
package app.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.ForumCommentView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemForumCommentBinding
import tg.ItemForumSubCommentBinding

/** A forum's comments, each with its replies; a comment's reply button hands it to [onReply]. */
class ForumAdapter(
    val items: ArrayList<ForumCommentView>,
    val onReply: (ForumCommentView) -> Unit
) : RecyclerView.Adapter<ForumAdapter.CommentViewHolder>() {

    inner class CommentViewHolder(val itemBinding: ItemForumCommentBinding) : RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Refills the constructor's list in place and redraws all rows.
     */
    fun setItems(list: List<ForumCommentView>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CommentViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_forum_comment, parent, false))
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val item = items[position]
        with(holder.itemBinding) {
            author.text = item.author
            commentText.text = item.text
            // Needed because holders are recycled. Without it, a reused row would keep the
            // previous comment's replies and append these after them.
            replies.removeAllViews()
            // A null replies list counts as empty and leaves the container blank.
            item.replies.orEmpty().forEach { reply ->
                val row = DataBindingUtil.inflate<ItemForumSubCommentBinding>(LayoutInflater.from(root.context), R.layout.item_forum_sub_comment, replies, true)!!
                row.author.text = reply.author
                row.commentText.text = reply.text
            }
            btnReply.setOnClickListener { onReply(item) }
        }
    }

    override fun getItemCount(): Int = items.size
}
