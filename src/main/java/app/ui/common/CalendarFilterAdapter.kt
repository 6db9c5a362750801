/*
 * Shows calendar publication filters in a RecyclerView, outlining the one the user last tapped and
 * reporting each tap to the caller through onClickItem. selectedPosition is the only state; a tap
 * sets it and rebinds every row, so only one row keeps the outline.
 */
package app.ui.common

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tg.ItemCalendarFilterBinding2 as ItemCalendarFilterBinding
import pe.com.priririo.cubicol.model.CalendarPublicationView
import pe.cubicol.android.alexanderfleming.R

class CalendarFilterAdapter(
    val list: List<CalendarPublicationView>,
    val onClickItem: (CalendarPublicationView) -> Unit
) :
    RecyclerView.Adapter<CalendarFilterAdapter.CalendarFilterViewHolder>() {

    /**
     * NO_POSITION (-1) matches no row, so no filter is outlined until the first tap.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION

    inner class CalendarFilterViewHolder(val itemBinding: ItemCalendarFilterBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarFilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ItemCalendarFilterBinding>(inflater, R.layout.item_calendar_filter, parent, false)
        return CalendarFilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CalendarFilterViewHolder, position: Int) {
        val item = list[position]
        holder.itemBinding.apply {
            setVariable(30, item)
            executePendingBindings()
            root.setOnClickListener {
                selectedPosition = position
                // A full rebind is needed to clear the old row's outline: tapping row 2 after row
                // 0 redraws row 0 with width 0 and row 2 with width 10.
                notifyDataSetChanged()
                onClickItem(item)
            }

            // Highlight the selected filter with its own colour
            if (selectedPosition == position){
                cardFilter.strokeWidth = 10
                // The outline takes the item's own secBG colour; an unparsable string makes
                // Color.parseColor throw.
                cardFilter.strokeColor = Color.parseColor(item.secBG)
            }else{
                cardFilter.strokeWidth = 0
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
