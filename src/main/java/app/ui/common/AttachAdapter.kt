/*
 * Lists the files attached to a homework answer in progress, one row per file name with a delete
 * button. The list is the caller's ArrayList, read by reference. The adapter never changes it, so
 * after onDelete removes a file the caller has to update the list and notify the adapter itself.
 */
package app.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.AttachRequestView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemAttachFilesHomeworkBinding

/** The files of a homework answer being written; the delete button hands the row to [onDelete]. */
class AttachAdapter(
    val items: ArrayList<AttachRequestView>,
    val onDelete: (AttachRequestView, Int) -> Unit
) : RecyclerView.Adapter<AttachAdapter.AttachViewHolder>() {

    inner class AttachViewHolder(val itemBinding: ItemAttachFilesHomeworkBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return AttachViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_attach_files_homework, parent, false))
    }

    override fun onBindViewHolder(holder: AttachViewHolder, position: Int) {
        val item = items[position]
        holder.itemBinding.fileName.text = item.name
        // adapterPosition is read at tap time, not at bind time, so it reflects rows that moved
        // since binding. It is RecyclerView.NO_POSITION (-1) while an update is still pending.
        holder.itemBinding.deleteButton.setOnClickListener { onDelete(item, holder.adapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
