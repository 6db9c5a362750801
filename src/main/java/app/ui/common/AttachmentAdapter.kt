package app.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.AttachRequestView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemDownloadAttachShowHwBinding

/**
 * The files of a sent answer or a review: a tap on a file hands it to [onAttach] (to download and
 * open it); a file with a preview hands its preview url to [onPreview].
 */
class AttachmentAdapter(
    val items: ArrayList<AttachRequestView>,
    val onAttach: (AttachRequestView) -> Unit,
    val onPreview: (String) -> Unit
) : RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    inner class AttachmentViewHolder(val itemBinding: ItemDownloadAttachShowHwBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    fun setItems(list: List<AttachRequestView>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun updateData(list: List<AttachRequestView>) = setItems(list)

    fun onAttachmentClick(item: AttachRequestView) {
        if (item.preview == true && item.preview_url != null) onPreview(item.preview_url) else onAttach(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return AttachmentViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_download_attach_show_hw, parent, false))
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val item = items[position]
        holder.itemBinding.fileName.text = item.name
        holder.itemBinding.root.setOnClickListener { onAttachmentClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
