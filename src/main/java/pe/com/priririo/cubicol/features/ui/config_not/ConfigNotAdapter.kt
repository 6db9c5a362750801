/*
 * Lists ConfigNotEntity rows from an items list that its owner fills, each with a name and a
 * switch, and reports each switch change with the row and its new state through onToggle. The list
 * is held by reference, so whoever changes it must also notify the adapter.
 */
package pe.com.priririo.cubicol.features.ui.config_not

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.domain.entity.configNot.ConfigNotEntity
import pe.cubicol.android.alexanderfleming.R
import tg.ItemConfigNotBinding

/** One row per kind of notice, with its switch; turning a switch calls [onToggle]. */
class ConfigNotAdapter(
    val items: ArrayList<ConfigNotEntity>,
    private val onToggle: (ConfigNotEntity, Boolean) -> Unit
) : RecyclerView.Adapter<ConfigNotAdapter.Holder>() {

    class Holder(val binding: ItemConfigNotBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_config_not, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val setting = items[position]
        holder.binding.tvName.text = setting.nombre
        // The listener is removed before isChecked is set, otherwise setting the state of a
        // recycled row would fire onToggle for it.
        holder.binding.swActive.setOnCheckedChangeListener(null)
        // A null or false activo shows the switch off.
        holder.binding.swActive.isChecked = setting.activo == true
        // The lambda captures this row's setting, so a toggle reports the entity bound last.
        holder.binding.swActive.setOnCheckedChangeListener { _, checked -> onToggle(setting, checked) }
    }
}
