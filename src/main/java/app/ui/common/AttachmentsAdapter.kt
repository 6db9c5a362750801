/*
 * Lists the files attached to a message being composed, one row per file name with a remove
 * button. The list is a caller-owned MutableList read by reference. Removal is left to the
 * ComposeReplyListener, which gets the post id, the file id as a string, the name and the row's
 * position, so it decides how the list and this adapter are updated.
 */
package app.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.courier.ui.ComposeReplyListener
import pe.com.priririo.cubicol.model.UploadAttachView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemAttachFilesBinding

/** The files attached to the message being written; each row's remove button asks [listener]. */
class AttachmentsAdapter(
    val list: MutableList<UploadAttachView>,
    private val listener: ComposeReplyListener
) : RecyclerView.Adapter<AttachmentsAdapter.AttachmentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding = DataBindingUtil.inflate<ItemAttachFilesBinding>(
            LayoutInflater.from(parent.context), R.layout.item_attach_files, parent, false
        )!!
        return AttachmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) = holder.bind(list[position])

    override fun getItemCount(): Int = list.size

    inner class AttachmentViewHolder(private val itemBinding: ItemAttachFilesBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(file: UploadAttachView) = with(itemBinding) {
            tvFileName.text = file.name
            btnRemove.setOnClickListener {
                // bindingAdapterPosition is read at tap time, so it still matches this adapter
                // after earlier rows were removed.
                listener.removeAttachment(file.idPub, file.id.toString(), file.name, bindingAdapterPosition)
            }
        }
    }
}
