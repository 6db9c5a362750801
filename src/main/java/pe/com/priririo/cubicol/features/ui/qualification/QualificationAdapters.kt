/*
 * Builds the grades lists. A generic adapter inflates one layout per row and passes each row's
 * binding to a subclass, and show fills in the parts every row shares. While a category is
 * expanded, its rows inflate their nested course rows again on every bind. Every tap, on a row or
 * on a term's cell, goes to the listener looked up at tap time, which may be null. Competencies
 * are matched to a cell by the term's period string, and a cell with no term falls back to its
 * one-based position.
 */
package pe.com.priririo.cubicol.features.ui.qualification

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.qualification.handlers.QualificationListener
import pe.com.priririo.cubicol.model.AttendanceAnnualView
import pe.com.priririo.cubicol.model.CategoryCourseView
import pe.com.priririo.cubicol.model.CompetencyView
import pe.com.priririo.cubicol.model.ConductAnnualView
import pe.com.priririo.cubicol.model.PeriodNoteView
import pe.com.priririo.cubicol.model.StatisticsNoteView
import pe.cubicol.android.alexanderfleming.R
import tg.ItemAttendanceNoteBinding
import tg.ItemCategoryBinding
import tg.ItemConductNoteBinding
import tg.ItemCoursesBinding
import tg.ItemStatisticsNoteBinding
import tg.NoteRowBinding

/** A list of grades rows (name, a cell per term, detail when expanded) of [layout]. */
abstract class NotesAdapter<T, B : NoteRowBinding>(private val layout: Int) : RecyclerView.Adapter<NotesAdapter.Holder>() {
    /**
     * Nothing in the adapter notifies on changes, so code that edits items must call a notify
     * method itself.
     */
    val items: MutableList<T> = mutableListOf()

    /**
     * Holds the common row binding type; the cast to the concrete binding happens at bind time.
     */
    class Holder(val binding: NoteRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    /**
     * The layout given to the constructor must produce a binding of type B, or the cast in
     * onBindViewHolder fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder, position: Int) = bind(holder.binding as B, items[position], position)

    abstract fun bind(binding: B, item: T, position: Int)
}

/** Shows a row: the cells past the terms given stay hidden; the detail only when expanded. */
fun NoteRowBinding.show(name: String?, notes: List<PeriodNoteView>?, detail: String?, expanded: Boolean) {
    tvName.text = name
    // Cells beyond the number of terms are made INVISIBLE rather than GONE, so they keep their
    // space. For example, with 2 terms and 4 cells, cells 2 and 3 are blank and hidden.
    tvNotes.forEachIndexed { i, cell ->
        cell.text = notes?.getOrNull(i)?.note ?: ""
        cell.visibility = if (i < (notes?.size ?: 0)) View.VISIBLE else View.INVISIBLE
    }
    tvDetail?.text = detail
    // The detail shows only when the row is expanded and the detail is not empty. Callers that
    // pass null, like the category rows, never show it.
    tvDetail?.visibility = if (expanded && !detail.isNullOrEmpty()) View.VISIBLE else View.GONE
}

/**
 * Copies the competencies of one term into an ArrayList<Any>; a null list gives an empty copy.
 */
private fun competencies(list: List<CompetencyView>?, period: String) = ArrayList<Any>(list.orEmpty().filter { it.period == period })

/** Courses by category: a tap expands the category, a term's grade opens its summary. */
class CategoryCourseAdapter(private val listener: () -> QualificationListener?) :
    NotesAdapter<CategoryCourseView, ItemCategoryBinding>(R.layout.item_category) {
    override fun bind(binding: ItemCategoryBinding, item: CategoryCourseView, position: Int) {
        binding.show(item.name, item.notes, null, item.innerCoursesAreExpanded)
        binding.root.setOnClickListener { listener()?.onCategoryCourseItemClick(item, position) }
        binding.tvNotes.forEachIndexed { i, cell ->
            val period = item.notes?.getOrNull(i)?.period ?: "${i + 1}"
            cell.setOnClickListener { listener()?.showCourseSummary(item, competencies(item.competencies, period), period) }
        }
        // Nested rows are rebuilt from scratch on every bind, because a recycled holder may still
        // carry the rows of another category.
        binding.innerCourses.removeAllViews()
        binding.innerCourses.visibility = if (item.innerCoursesAreExpanded) View.VISIBLE else View.GONE
        // A collapsed category stops here, leaving its container empty and gone.
        if (!item.innerCoursesAreExpanded) return
        item.innerCourses.orEmpty().forEach { course ->
            val row: ItemCoursesBinding = DataBindingUtil.inflate(
                LayoutInflater.from(binding.root.context), R.layout.item_courses, binding.innerCourses, true
            )
            // Nested course rows never show a detail.
            row.show(course.name, course.notes, null, false)
            row.tvNotes.forEachIndexed { i, cell ->
                val period = course.notes?.getOrNull(i)?.period ?: "${i + 1}"
                cell.setOnClickListener {
                    listener()?.showInternalCourseSummary(course, competencies(course.competencies, period), period)
                }
            }
        }
    }
}

/**
 * Conduct grades per term. A tap goes to the listener along with the row's position.
 */
class ConductAnnualAdapter(private val listener: () -> QualificationListener?) :
    NotesAdapter<ConductAnnualView, ItemConductNoteBinding>(R.layout.item_conduct_note) {
    override fun bind(binding: ItemConductNoteBinding, item: ConductAnnualView, position: Int) {
        binding.show(item.name, item.notes, item.detail, item.isExpanded)
        binding.root.setOnClickListener { listener()?.onConductAnnualItemClick(item, position) }
    }
}

/** One row per attendance state, marked with the state's colour. */
class AttendanceAnnualAdapter(private val listener: () -> QualificationListener?) :
    NotesAdapter<AttendanceAnnualView, ItemAttendanceNoteBinding>(R.layout.item_attendance_note) {
    override fun bind(binding: ItemAttendanceNoteBinding, item: AttendanceAnnualView, position: Int) {
        // Attendance totals are recast as term notes so the shared row can show them in its cells.
        binding.show(item.str, item.notes?.map { PeriodNoteView(it.period, it.total) }, item.estDes, item.isExpanded)
        // A hex value takes precedence. Otherwise the r, g and b strings are parsed, with each
        // missing or non-numeric part counting as 0; for example, r="200", g=null and b="x" give
        // rgb(200, 0, 0).
        val color = if (!item.hex.isNullOrEmpty()) Color.parseColor(item.hex)
        else Color.rgb(item.r?.toIntOrNull() ?: 0, item.g?.toIntOrNull() ?: 0, item.b?.toIntOrNull() ?: 0)
        binding.colorMark.setBackgroundColor(color)
        binding.root.setOnClickListener { listener()?.onAttendanceAnnualItemClick(item, position) }
    }
}

/**
 * Statistics per term, shown with their detail when expanded.
 */
class StatisticsNoteAdapter(private val listener: () -> QualificationListener?) :
    NotesAdapter<StatisticsNoteView, ItemStatisticsNoteBinding>(R.layout.item_statistics_note) {
    override fun bind(binding: ItemStatisticsNoteBinding, item: StatisticsNoteView, position: Int) {
        binding.show(item.name, item.notes, item.detail, item.isExpanded)
        binding.root.setOnClickListener { listener()?.onStatisticsNoteItemClick(item, position) }
    }
}
