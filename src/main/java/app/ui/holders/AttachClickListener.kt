package app.ui.holders

import android.view.View
import pe.com.priririo.cubicol.model.AttachFilesView

/**
 * A tap on an attachment of a post with files: the row's notice shows while the file is fetched
 * (its action button hides it again).
 */
class AttachClickListener(private val holder: FilesViewHolder) : (AttachFilesView) -> Unit {
    override fun invoke(attach: AttachFilesView) {
        holder.binding.layoutNotice.visibility = View.VISIBLE
    }
}
