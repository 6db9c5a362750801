/*
 * Lists incidents from a fixed list given at construction, with no way to replace it. Each row is
 * filled by passing the whole incident to the binding's item variable, so the layout's binding
 * expressions decide what shows.
 */
package app.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.IncidenceView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemIncidentsBinding

/** The incidents list, one row per incident with its topic. */
class IncidenceAdapter(val list: List<IncidenceView>) :
    RecyclerView.Adapter<IncidenceAdapter.IncidenceViewHolder>() {

    inner class IncidenceViewHolder(val itemBinding: ItemIncidentsBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncidenceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return IncidenceViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_incidents, parent, false))
    }

    override fun onBindViewHolder(holder: IncidenceViewHolder, position: Int) {
        // setItem only schedules the binding. The values reach the views on the next frame, since
        // executePendingBindings is not called here.
        holder.itemBinding.setItem(list[position])
    }

    override fun getItemCount(): Int = list.size
}
