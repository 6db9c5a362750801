/*
 * Shows a teacher's answers in a RecyclerView, one row per answer with its name, date and HTML
 * text rendered as styled text. The adapter shows the caller's ArrayList by reference, and
 * setItems replaces that list's contents wholesale. Each bound row gets an ItemClickListener built
 * from this adapter, kind 8 and the answer.
 */
package app.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.AnswerTeacherView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemTeacherAnswerBinding

/** The teacher's answers on an exercise: a tap opens one through [onAnswer] (ItemClickListener 8). */
class AnswerAdapter(
    val items: ArrayList<AnswerTeacherView>,
    val onAnswer: (AnswerTeacherView) -> Unit
) : RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder>() {

    inner class AnswerViewHolder(val itemBinding: ItemTeacherAnswerBinding) : RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Clears and refills the same ArrayList given to the constructor, so the caller's list changes
     * too, then redraws every row. Passing items itself would empty it, because clear runs before
     * addAll.
     */
    fun setItems(list: List<AnswerTeacherView>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Forwards the answer unchanged to the constructor's callback.
     */
    fun onAnswerClick(item: AnswerTeacherView) = onAnswer(item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return AnswerViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_teacher_answer, parent, false))
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val item = items[position]
        with(holder.itemBinding) {
            teacherName.text = item.name
            answerDate.text = item.date
            // A null body renders as empty text. trim drops any leading or trailing whitespace,
            // such as the newlines the HTML conversion can leave after block tags.
            answerText.text = HtmlCompat.fromHtml(item.textAppHtml ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
            root.setOnClickListener(ItemClickListener(this@AnswerAdapter, 8, item))
        }
    }

    override fun getItemCount(): Int = items.size
}
