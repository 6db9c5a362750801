/*
 * Shows a course's sessions as a strip where one session at a time is highlighted. The adapter
 * owns items, which callers fill. The selection lives in each CategoryView's isSelected flag. A
 * tap clears every flag, sets the tapped one, redraws all rows and only then reports the session
 * and its index to onSession.
 */
package app.ui.common

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.CategoryView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemUnitBinding

/** The session strip of a course wall; a tap selects that session alone. */
class CategoryAdapter(val onSession: (CategoryView, Int) -> Unit) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    val items: MutableList<CategoryView> = ArrayList()

    inner class CategoryViewHolder(val itemBinding: ItemUnitBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CategoryViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_unit, parent, false))
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = items[position]
        holder.itemBinding.unitName.apply {
            text = item.session
            // Selected rows are light blue and the others white. The colour is set on every bind,
            // so a recycled holder never keeps the old highlight.
            setBackgroundColor(Color.parseColor(if (item.isSelected) "#BBDEFB" else "#FFFFFF"))
            setOnClickListener {
                val index = holder.adapterPosition
                items.forEach { it.isSelected = false }
                items[index].isSelected = true
                notifyDataSetChanged()
                onSession(items[index], index)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
