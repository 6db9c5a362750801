/*
 * Lists a day's activities: each row gets a colour bar, a label in that colour, the title,
 * description, person and hours. A tap hands its activity to onClick. A caller may replace items,
 * and must then notify the adapter itself.
 */
package calendar

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.MyActivityView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemActivityCalendarBinding

/** The activities of a day, each marked with its colour; a tap goes to [onClick]. */
class ActivityAdapter(
    var items: List<MyActivityView> = emptyList(),
    val onClick: (MyActivityView) -> Unit = {}
) : RecyclerView.Adapter<ActivityAdapter.ActivityViewHolder>() {

    inner class ActivityViewHolder(val itemBinding: ItemActivityCalendarBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ActivityViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_activity_calendar, parent, false))
    }

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        val item = items[position]
        holder.itemBinding.apply {
            // colorHex is parsed on every bind; an empty or malformed value makes Color.parseColor
            // throw IllegalArgumentException.
            val color = Color.parseColor(item.colorHex)
            viewActivityColor.setBackgroundColor(color)
            tvActivityLabel.text = item.codeLabel
            tvActivityLabel.setTextColor(color)
            tvActivityTitle.text = item.title
            tvActivityDescription.text = item.description
            tvActivityPerson.text = item.person
            // With an empty end only the start shows: start "08:00" with end "" gives "08:00", and
            // with end "09:30" gives "08:00 - 09:30".
            tvActivityHour.text = if (item.end.isEmpty()) item.start else "${item.start} - ${item.end}"
            // The listener keeps the item bound now, so a tap reports this row's activity until
            // the row is rebound.
            root.setOnClickListener { onClick(item) }
        }
    }

    override fun getItemCount(): Int = items.size
}
