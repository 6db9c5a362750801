/*
 * Fills a list of class sessions: each row shows the course, then the date, hour and teacher on
 * one line, then the record's description in the record's colour, which also fills the row's
 * colour bar.
 */
package attendance

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.AttendanceView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemAttendanceBinding

/** The class sessions of a term: course, day and hour, and the attendance in its colour. */
class AttendanceAdapter : RecyclerView.Adapter<AttendanceAdapter.AttendanceViewHolder>() {

    var items: List<AttendanceView> = ArrayList()
        set(value) {
            field = value
            // Any new list rebinds every row at once, with no diffing, so callers just assign
            // items.
            notifyDataSetChanged()
        }

    inner class AttendanceViewHolder(val itemBinding: ItemAttendanceBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendanceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return AttendanceViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_attendance, parent, false))
    }

    override fun onBindViewHolder(holder: AttendanceViewHolder, position: Int) {
        val item = items[position]
        holder.itemBinding.apply {
            tvCourse.text = item.course
            // Date and hour are separated by a space and the teacher by a middle dot; an empty
            // field leaves its slot blank.
            tvDate.text = "${item.date} ${item.hour} · ${item.teacher}"
            tvState.text = item.typeDes
            // An empty colour falls back to grey "#546E7A"; a non-empty string that is not a
            // colour makes Color.parseColor throw IllegalArgumentException.
            val color = Color.parseColor(item.color.ifEmpty { "#546E7A" })
            tvState.setTextColor(color)
            viewStateColor.setBackgroundColor(color)
        }
    }

    override fun getItemCount(): Int = items.size
}
