/*
 * Draws one item_menu_courier row per folder, showing its name and count. The selected row is
 * tinted. A tap first reports the row's current position to onSelect and then passes the bound
 * item to onClick, so the caller can move the highlight before the folder opens.
 */
package adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.MenuOptionView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemMenuCourierBinding

/** The message folders of the courier drawer; a tap marks the row ([onSelect]) and opens it ([onClick]). */
class MenuCourierAdapter(
    val items: ArrayList<MenuOptionView>,
    private val onClick: (MenuOptionView) -> Unit,
    private val onSelect: (Int) -> Unit
) : RecyclerView.Adapter<MenuCourierAdapter.Holder>() {

    class Holder(val binding: ItemMenuCourierBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_menu_courier, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvName.text = item.name
        holder.binding.tvCount.text = item.count
        // Both branches are needed because holders are recycled; without TRANSPARENT a reused row
        // would keep an old highlight.
        holder.binding.root.setBackgroundColor(if (item.isSelected) Color.parseColor("#E3F2FD") else Color.TRANSPARENT)
        holder.binding.root.setOnClickListener {
            // The position is read at tap time, not captured at bind time, so it follows moves; it
            // is RecyclerView.NO_POSITION (-1) if the row was removed.
            onSelect(holder.bindingAdapterPosition)
            // The item, unlike the position, is the one captured when the row was bound.
            onClick(item)
        }
    }
}
