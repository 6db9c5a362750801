/*
 * Shows the units of a course as item_unit rows, each a name tinted by its isSelected flag. A tap
 * passes the unit and its position to the UnitSelectListener. The caller changes the flags and
 * then calls refresh to redraw every row.
 */
package adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import listeners.UnitSelectListener
import pe.com.priririo.cubicol.model.UnitView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemUnitBinding

/** The unit grid of a course; the selected unit is highlighted. */
class UnitAdapter(
    val items: ArrayList<UnitView>,
    val role: String,
    val listener: UnitSelectListener
) : RecyclerView.Adapter<UnitAdapter.UnitViewHolder>() {

    inner class UnitViewHolder(val itemBinding: ItemUnitBinding) : RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Rebinds every row, so after the selection flags change all the highlights update at once.
     */
    fun refresh() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return UnitViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_unit, parent, false))
    }

    override fun onBindViewHolder(holder: UnitViewHolder, position: Int) {
        val item = items[position]
        holder.itemBinding.unitName.apply {
            text = item.name
            // Selected units get #BBDEFB and all others #ECEFF1; both colors are set so that
            // recycled rows reset.
            setBackgroundColor(Color.parseColor(if (item.isSelected) "#BBDEFB" else "#ECEFF1"))
            // The position is read at tap time and is -1 if the row is no longer in the adapter.
            setOnClickListener { listener.onUnitClick(item, holder.adapterPosition) }
        }
    }

    override fun getItemCount(): Int = items.size
}
