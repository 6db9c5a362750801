/*
 * Renders the classroom's course cards from items, which callers fill and then notify. Each card
 * shows the teacher as last name, comma, first name, plus the course name, its level, a colour bar
 * and the teacher photo loaded by Glide. A card tap goes through onCourseClick to onCourse. A
 * photo tap goes to onTeacher and does nothing when onTeacher is null.
 */
package app.ui.common

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pe.com.priririo.cubicol.model.CourseView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemTeacherCourseBinding

/** The course cards of the classroom: teacher photo and name, course, level, colour (a tap opens the course, on the photo the teacher). */
class CourseAdapter(val onCourse: (CourseView) -> Unit, val onTeacher: ((CourseView) -> Unit)? = null) : RecyclerView.Adapter<CourseAdapter.CourseViewHolder>() {

    val items: MutableList<CourseView> = ArrayList()

    inner class CourseViewHolder(val itemBinding: ItemTeacherCourseBinding) : RecyclerView.ViewHolder(itemBinding.root)

    fun onCourseClick(course: CourseView) = onCourse(course)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CourseViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_teacher_course, parent, false))
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        val item = items[position]
        with(holder.itemBinding) {
            // A null name part prints as the word null, so a last name X with no first name shows
            // as "X, null".
            teacherName.text = "${item.lastNameTeacher}, ${item.nameTeacher}"
            courseName.text = item.name
            levelText.text = item.level_education
            // A null colour falls back to #1565C0. A string that Color.parseColor cannot read
            // throws IllegalArgumentException.
            colorBar.setBackgroundColor(Color.parseColor(item.hexColor ?: "#1565C0"))
            // Glide.with(view) ties the load to the view's lifecycle, and the placeholder shows
            // while the photo loads.
            Glide.with(teacherImage).load(item.teacher_image).placeholder(R.drawable.ic_classroom_square).into(teacherImage)
            root.setOnClickListener { onCourseClick(item) }
            // The teacher's photo opens their profile.
            teacherImage.setOnClickListener { onTeacher?.invoke(item) }
        }
    }

    override fun getItemCount(): Int = items.size
}
