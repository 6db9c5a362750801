package app.ui.common

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.PeriodView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemPeriodBinding

/**
 * The strip of terms. Each bound row tells [onPeriodFound] whether it is the current term; a
 * tapped row becomes the selected one and goes to [onPeriodClick].
 */
class PeriodAdapter(
    private val onPeriodFound: (PeriodView, Boolean, Int) -> Unit,
    private val onPeriodClick: (PeriodView) -> Unit
) : RecyclerView.Adapter<PeriodAdapter.Holder>() {
    val items: MutableList<PeriodView> = mutableListOf()
    var selectedPosition = -1

    class Holder(val binding: ItemPeriodBinding) : RecyclerView.ViewHolder(binding.root)

    fun setPeriods(periods: List<PeriodView>?) {
        items.clear()
        items.addAll(periods.orEmpty())
        selectedPosition = -1
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_period, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val period = items[position]
        val selected = position == selectedPosition
        holder.binding.tvPeriod.text = period.name
        holder.binding.tvPeriod.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.binding.selectedMark.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        onPeriodFound(period, period.isActual == true, position)
        holder.itemView.setOnClickListener {
            val previous = selectedPosition
            selectedPosition = holder.bindingAdapterPosition
            if (previous >= 0) notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
            onPeriodClick(period)
        }
    }
}
