/*
 * Lists the files of an exercise statement, one row per file name, from the caller's ArrayList,
 * which setItems refills. Each row tap gets an ItemClickListener built with the file first, kind 9
 * and this adapter last, the reverse of the order AnswerAdapter uses. onFileClick forwards a file
 * to onFile.
 */
package app.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.AttachFilesView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemDownloadAttachShowHwBinding

/** The files of an exercise's statement: a file with a preview opens it through [onFile] (ItemClickListener 9). */
class FilesAdapter(
    val items: ArrayList<AttachFilesView>,
    val onFile: (AttachFilesView) -> Unit
) : RecyclerView.Adapter<FilesAdapter.FileViewHolder>() {

    inner class FileViewHolder(val itemBinding: ItemDownloadAttachShowHwBinding) : RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Replaces the contents of the constructor's list in place, so the caller sees the new files,
     * then redraws every row.
     */
    fun setItems(list: List<AttachFilesView>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun onFileClick(item: AttachFilesView) = onFile(item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FileViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_download_attach_show_hw, parent, false))
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val item = items[position]
        holder.itemBinding.fileName.text = item.name
        holder.itemBinding.root.setOnClickListener(ItemClickListener(item, 9, this))
    }

    override fun getItemCount(): Int = items.size
}
