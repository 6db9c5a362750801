/*
 * Shows terms as a strip where one term at a time is selected, tracked by each PeriodView's
 * isSelect flag. The selected term is bold on light blue and the others are normal on transparent.
 * A tap clears every flag, marks the tapped term, redraws all rows and then calls onPeriodClick
 * with the term, true and its index. items is a var, so a caller can swap the whole list but must
 * notify the adapter afterwards.
 */
package app.ui.common

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.PeriodView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemPeriodBinding

/**
 * The strip of terms. A tap selects that term alone and calls [onPeriodClick] with it; [onRowsShown]
 * runs after each row is drawn, once the rows can be tapped.
 */
class PeriodAdapter(
    val onPeriodClick: (PeriodView, Boolean, Int) -> Unit,
    val onRowsShown: () -> Unit = {}
) : RecyclerView.Adapter<PeriodAdapter.PeriodViewHolder>() {

    var items: MutableList<PeriodView> = ArrayList()

    inner class PeriodViewHolder(val itemBinding: ItemPeriodBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeriodViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PeriodViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_period, parent, false))
    }

    override fun onBindViewHolder(holder: PeriodViewHolder, position: Int) {
        val item = items[position]
        holder.itemBinding.tvPeriod.apply {
            text = item.name
            setTypeface(null, if (item.isSelect) Typeface.BOLD else Typeface.NORMAL)
            setBackgroundColor(if (item.isSelect) Color.parseColor("#BBDEFB") else Color.TRANSPARENT)
        }
        holder.itemBinding.root.setOnClickListener {
            val index = holder.adapterPosition
            items.forEach { it.isSelect = false }
            items[index].isSelect = true
            notifyDataSetChanged()
            // A tap always passes true as the second argument.
            onPeriodClick(items[index], true, index)
        }
        // Runs on every bind, not once. Scrolling, and the notifyDataSetChanged after each tap,
        // rebind rows and call it again.
        onRowsShown()
    }

    override fun getItemCount(): Int = items.size
}
