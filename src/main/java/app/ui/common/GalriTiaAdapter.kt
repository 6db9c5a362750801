/*
 * Shows virtual exams from a caller-owned list, which refresh redraws. Each exam row is filled
 * through data binding and holds its own RecyclerView of attempts, built fresh on every bind from
 * the exam's attempts and priBG. The attempt adapter's callback is wrapped so onSeeResult gets the
 * exam along with the attempt string. A row tap goes to onExamClick.
 */
package app.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.GalriTiaView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemGalriTiaBinding

/** The virtual exams, each with its attempts; a tap on an exam picks it. */
class GalriTiaAdapter(
    val items: MutableList<GalriTiaView>,
    val onExamClick: (GalriTiaView) -> Unit,
    val onSeeResult: (GalriTiaView, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemGalriTiaBinding>(
            LayoutInflater.from(parent.context), R.layout.item_virtual_exam, parent, false
        )!!
        return ExamViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ExamViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    inner class ExamViewHolder(private val binding: ItemGalriTiaBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GalriTiaView) = with(binding) {
            // setVariable takes a generated binding id. 64 has to match a variable the row layout
            // declares, or the call returns false and nothing is bound. executePendingBindings
            // then applies the values now instead of on the next frame.
            setVariable(64, item)
            executePendingBindings()
            // A new attempt adapter on each bind replaces whatever the recycled holder showed
            // before.
            rvAttempts.adapter = GalriTiaAttemptAdapter(item.attempts, item.priBG) { onSeeResult(item, it) }
            root.setOnClickListener { onExamClick(item) }
        }
    }
}
