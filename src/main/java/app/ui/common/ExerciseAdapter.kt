/*
 * Renders a course's exercise wall from exercises, which callers fill and then redraw with
 * refresh. Each row shows the title, a delivery state, a colour bar and, for exercises with an
 * online-class icon, a join button. The row gets an ItemClickListener built from onExercise, kind
 * 11 and the exercise. The button gets one from onOnlineClass, kind 10 and the exercise.
 */
package app.ui.common

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.ExerciseView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemExerciseBinding

/** The exercise wall of a course: a tap opens the exercise; an online class has a join button. */
class ExerciseAdapter(
    val onExercise: (ExerciseView) -> Unit,
    val onOnlineClass: (String, String) -> Unit
) : RecyclerView.Adapter<ExerciseAdapter.ExerciseViewHolder>() {

    val exercises: MutableList<ExerciseView> = ArrayList()

    inner class ExerciseViewHolder(val itemBinding: ItemExerciseBinding) : RecyclerView.ViewHolder(itemBinding.root)

    fun refresh() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ExerciseViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_exercise, parent, false))
    }

    override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int) {
        val item = exercises[position]
        with(holder.itemBinding) {
            tvTitle.text = item.title
            // A state shows only when the answer flag is "S". Then answered true gives Entregado,
            // and false or null gives Por entregar. Any other flag leaves the text empty.
            tvState.text = if (item.answer == "S") (if (item.answered == true) "Entregado" else "Por entregar") else ""
            // hexColor goes to Color.parseColor as it is, so it must be a string that parser
            // reads, such as #RRGGBB, or the bind throws.
            colorBar.setBackgroundColor(Color.parseColor(item.hexColor))
            // A null or empty icon hides the button. Its listener is still attached, but a hidden
            // button cannot be tapped.
            btnOnlineClass.visibility = if (item.icon_onlineClass.isNullOrEmpty()) View.GONE else View.VISIBLE
            btnOnlineClass.setOnClickListener(ItemClickListener(onOnlineClass, 10, item))
            root.setOnClickListener(ItemClickListener(onExercise, 11, item))
        }
    }

    override fun getItemCount(): Int = exercises.size
}
