/*
 * Builds the right drawer's user menu from RightUserMenuView rows. An entry with child items is a
 * group: it shows an arrow, and when expanded its children are inflated into llItems. A group's
 * own row calls onToggle. A leaf row or any child row calls onClick with the bound position.
 */
package adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.RightUserMenuView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemInternalMenuRightBinding
import tg.ItemMenuRightOptionBinding

/** The user menu of the right drawer: an option row calls [onClick], a group row [onToggle]. */
class RightMenuAdapter(
    val items: ArrayList<RightUserMenuView>,
    private val onClick: (Int, RightUserMenuView) -> Unit,
    private val onToggle: (Int, RightUserMenuView) -> Unit
) : RecyclerView.Adapter<RightMenuAdapter.Holder>() {

    class Holder(val binding: ItemMenuRightOptionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_menu_right_option, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.tvName.text = item.name
        // mutate keeps the tint from spreading to other views that share the drawable; an
        // unparseable hexColor makes parseColor throw, which is caught, so the tint is left as it
        // was.
        try {
            binding.vIcon.background.mutate().setTint(Color.parseColor(item.hexColor))
        } catch (e: IllegalArgumentException) {
        }
        // A row counts as a group only when it has at least one child item.
        val group = item.items.isNotEmpty()
        // Example: an expanded group shows ▲, a collapsed one ▼, and a leaf shows nothing.
        binding.tvArrow.text = if (!group) "" else if (item.isExpanded) "▲" else "▼"
        binding.llRow.setOnClickListener {
            // A group's own row never calls onClick, only onToggle.
            if (group) onToggle(holder.bindingAdapterPosition, item) else onClick(holder.bindingAdapterPosition, item)
        }
        // A recycled holder may still hold the previous row's children; without this they would
        // pile up.
        binding.llItems.removeAllViews()
        binding.llItems.visibility = if (group && item.isExpanded) View.VISIBLE else View.GONE
        if (group && item.isExpanded) item.items.forEach { option ->
            val row: ItemInternalMenuRightBinding =
                DataBindingUtil.inflate(LayoutInflater.from(binding.root.context), R.layout.item_internal_menu_right, binding.llItems, true)
            row.tvName.text = option.name
            // A child passes its parent's position with itself, e.g. onClick(2, option) for a
            // child of the group at position 2, so the caller tells them apart by the item.
            row.root.setOnClickListener { onClick(holder.bindingAdapterPosition, option) }
        }
    }
}
