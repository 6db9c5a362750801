/*
 * Shows a list of classroom records, one data-bound row per item. A click on tvViewPres goes
 * through ItemClickListener kind 7, which calls seeInApp with false and the row's item. The row
 * root gets a ClickOptionListener with kind 8.
 */
package app.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tg.ItemClassroomRecordBinding as ClassroomRecordItemBinding
import pe.com.priririo.cubicol.model.ClassroomRecordView
import pe.cubicol.android.alexanderfleming.R

class ClassroomRecordAdapter(
    val list: List<ClassroomRecordView>,
    val seeInApp: (Boolean, ClassroomRecordView) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The !! throws a NullPointerException right here if inflation returns no binding.
        val binding = DataBindingUtil.inflate<ClassroomRecordItemBinding>(
            LayoutInflater.from(parent.context), R.layout.item_classroom_record, parent, false
        )!!
        return RecordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RecordViewHolder).bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class RecordViewHolder(private val itemBinding: ClassroomRecordItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * executePendingBindings applies the item at once, so a recycled holder never shows the
         * previous row's data while its listeners are replaced.
         */
        fun bind(item: ClassroomRecordView) = with(itemBinding){
            setVariable(35, item)
            executePendingBindings()
            tvViewPres.setOnClickListener(ItemClickListener(this@ClassroomRecordAdapter, 7, item))
            root.setOnClickListener(ClickOptionListener(this@ClassroomRecordAdapter, 8, item))
        }
    }
}
