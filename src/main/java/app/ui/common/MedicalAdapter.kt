/*
 * Binds a list of medical entries to RecyclerView rows, each handed to its layout through data
 * binding, tinted with the item's secBG colour and given a default avatar when it has no photo
 * URL.
 */
package app.ui.common

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tg.ItemMedicalBinding2
import pe.com.priririo.cubicol.model.MedicalModelView
import pe.cubicol.android.alexanderfleming.R

class MedicalAdapter(val list: List<MedicalModelView>) :
    RecyclerView.Adapter<MedicalAdapter.MedicalViewHolder>() {


    inner class MedicalViewHolder(val itemBinding: ItemMedicalBinding2) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicalViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ItemMedicalBinding2>(inflater, R.layout.item_medical, parent, false)
        return MedicalViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MedicalViewHolder, position: Int) {
        val item = list[position]
        holder.itemBinding.apply {
            setVariable(48, item)
            executePendingBindings()
            // Color.parseColor throws IllegalArgumentException on a malformed secBG, which stops
            // the bind.
            imgBackground.drawable.setTint(Color.parseColor(item.secBG))
            // Fall back to the default avatar when the item has no photo
            if (item.urlPhoto.isNullOrEmpty()){
                imgPhoto.setImageDrawable(
                    ContextCompat.getDrawable(
                        imgPhoto.context,
                        R.drawable.ic_onboard_prof_hombre
                    )
                )
            }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Ids equal positions; they only matter if stable ids are turned on.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Giving each position its own view type means a holder is only reused for the same position,
     * so the default avatar set above never carries over to a row that has a photo; the cost is
     * that rows never share views.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
