/*
 * Shows a post's attachments over a fixed list given at construction, with no method to replace
 * it. Each holder binds its file in bind. A row tap fires onClick and then attachListener with the
 * same file. A separate preview button, shown only for previewable files, fires previewListener.
 */
package app.ui.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.AttachFilesView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemReadAttachFilesBinding

/**
 * The attachments of a post: a tap on a row tells [onClick] and fetches the file through
 * [attachListener]; files that can be previewed show a preview button that goes to [previewListener].
 */
class AttachFilesAdapter(
    val list: List<AttachFilesView>,
    val onClick: (AttachFilesView) -> Unit,
    val attachListener: (AttachFilesView) -> Unit,
    val previewListener: (AttachFilesView) -> Unit
) : RecyclerView.Adapter<AttachFilesAdapter.AttachViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachViewHolder {
        val binding = DataBindingUtil.inflate<ItemReadAttachFilesBinding>(
            LayoutInflater.from(parent.context), R.layout.item_read_attach_files, parent, false
        )!!
        return AttachViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttachViewHolder, position: Int) = holder.bind(list[position])

    override fun getItemCount(): Int = list.size

    inner class AttachViewHolder(val itemBinding: ItemReadAttachFilesBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(file: AttachFilesView) = with(itemBinding) {
            fileName.text = file.name
            root.setOnClickListener {
                onClick(file)
                attachListener(file)
            }
            // A null preview counts as false and hides the button, and GONE frees its space.
            // Visibility and listener are set again on every bind because holders are recycled.
            previewButton.visibility = if (file.preview == true) View.VISIBLE else View.GONE
            previewButton.setOnClickListener { previewListener(file) }
        }
    }
}
