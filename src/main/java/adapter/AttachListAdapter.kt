/*
 * Shows the attachments of a message being read, one item_attach_read_courier row per
 * CourierAttachView in items. Each row shows the file name and a preview or download label. A tap
 * is handed to an ItemClickListener built from the model, the code 1 and this adapter. The adapter
 * keeps the caller's list, so changes to it only show after a notify call.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.ItemClickListener
import pe.com.priririo.cubicol.model.CourierAttachView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemAttachReadCourierBinding

/**
 * The files of the message being read. A file the server can preview opens its preview
 * ([onPreviewClick] with its URL); any other is downloaded ([onFileClick]).
 */
class AttachListAdapter(
    val items: ArrayList<CourierAttachView>,
    val onFileClick: (CourierAttachView) -> Unit,
    val onPreviewClick: (String?) -> Unit
) : RecyclerView.Adapter<AttachListAdapter.AttachViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachViewHolder {
        // The row is not attached to the parent because RecyclerView adds it itself; the !! makes
        // a null binding fail here with a NullPointerException.
        val binding = DataBindingUtil.inflate<ItemAttachReadCourierBinding>(
            LayoutInflater.from(parent.context), R.layout.item_attach_read_courier, parent, false
        )!!
        return AttachViewHolder(binding)
    }

    /**
     * Indexes items directly, so the list must not shrink without notifying the adapter.
     */
    override fun onBindViewHolder(holder: AttachViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    inner class AttachViewHolder(private val itemBinding: ItemAttachReadCourierBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(model: CourierAttachView) = with(itemBinding) {
            tvAttachName.text = model.name
            // Only true picks the preview label; false and null both show download.
            tvAttachAction.setText(if (model.preview == true) R.string.courier_preview else R.string.courier_download)
            // The constructor callbacks are not called here; the click goes through
            // ItemClickListener with this adapter.
            root.setOnClickListener(ItemClickListener(model, 1, this@AttachListAdapter))
        }
    }
}
