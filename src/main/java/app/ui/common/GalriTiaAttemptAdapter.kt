/*
 * Shows the attempts of a virtual exam, one data-bound row per attempt. Each row tints the
 * tvSeePoints background with the color string priBG and shows or hides two views based on the
 * item's flags. tvSeePoints gets a ClickOptionListener with kind 5.
 */
package app.ui.common

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tg.ItemGalriTiaMultipleAttemptBinding as VirtualExamAttemptItemBinding
import pe.com.priririo.cubicol.model.GalriTiaAttemptView
import pe.cubicol.android.alexanderfleming.R

class GalriTiaAttemptAdapter(
    val list: List<GalriTiaAttemptView>,
    val priBG: String,
    val onClickGoSeeResultWebView: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<VirtualExamAttemptItemBinding>(
            LayoutInflater.from(parent.context), R.layout.item_virtual_exam_multiple_attempt, parent, false
        )!!
        return AttemptViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AttemptViewHolder).bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class AttemptViewHolder(private val binding: VirtualExamAttemptItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GalriTiaAttemptView) = with(binding){
            setVariable(65, item)
            executePendingBindings()
            // Color.parseColor accepts strings such as "#RRGGBB" and throws
            // IllegalArgumentException for anything it cannot parse, so priBG must hold a valid
            // color. It is parsed again on every bind.
            tvSeePoints.background.setTint(Color.parseColor(priBG))
            // Both branches set visibility because holders are recycled: a view hidden for one
            // attempt must be made visible again for the next.
            if(item.flgSeePointExam){
                tvViewPunt.visibility = View.VISIBLE
            }else{
                tvViewPunt.visibility = View.GONE
            }
            if(item.flgSeeResult){
                tvSeePoints.visibility = View.VISIBLE
            }else{
                tvSeePoints.visibility = View.GONE
            }
            tvSeePoints.setOnClickListener(ClickOptionListener(this@GalriTiaAttemptAdapter, 5, item))
        }
    }
}
