/*
 * Lists the kinds of attendance record: each row shows its name and colour swatch, a selected kind
 * gets a light blue background, and a tap sends the kind and its index to onTypeClick.
 */
package attendance

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.AttendanceTypeView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemAttendanceTypeBinding

/** The kinds of attendance record, each in its colour; the selected one is highlighted. A tap goes to [onTypeClick]. */
class AttendanceTypeAdapter(val onTypeClick: (AttendanceTypeView, Int) -> Unit) :
    RecyclerView.Adapter<AttendanceTypeAdapter.TypeViewHolder>() {

    /**
     * The view model replaces this list and then calls notifyDataSetChanged itself; assigning
     * items alone does not redraw.
     */
    var items: MutableList<AttendanceTypeView> = ArrayList()

    inner class TypeViewHolder(val itemBinding: ItemAttendanceTypeBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TypeViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_attendance_type, parent, false))
    }

    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        val item = items[position]
        holder.itemBinding.apply {
            tvTypeName.text = item.name
            // A null colour falls back to grey "#546E7A".
            viewTypeColor.setBackgroundColor(Color.parseColor(item.color ?: "#546E7A"))
            root.setBackgroundColor(if (item.isSelect) Color.parseColor("#BBDEFB") else Color.TRANSPARENT)
            // The index is read when the tap happens, not at binding, so the kind and index sent
            // match the row's place at that moment.
            root.setOnClickListener { onTypeClick(items[holder.adapterPosition], holder.adapterPosition) }
        }
    }

    override fun getItemCount(): Int = items.size
}
