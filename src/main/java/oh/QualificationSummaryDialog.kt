/*
 * Builds the dialog's view in onCreateView from its arguments only. It picks the course or the
 * inner course, shows the grade for the chosen term and inflates one competency row per item into
 * the list. Nothing is loaded or observed afterwards; the close button dismisses the dialog.
 */
package oh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import pe.com.priririo.cubicol.model.CategoryCourseView
import pe.com.priririo.cubicol.model.CompetencyView
import pe.com.priririo.cubicol.model.QualificationInternalCourseView
import pe.cubicol.android.alexanderfleming.R
import tg.DialogFragmentSummaryQualBinding
import tg.ItemCompetencyBinding

/**
 * A course's summary for a term: its grade and its competencies. Takes the course under
 * "CourseQualyBundle" (or an inner course under "CourseInternalQualyBundle"), the competencies
 * under "CompetencyListBundle" and the term under "PeriodSelectBundle".
 */
class QualificationSummaryDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogFragmentSummaryQualBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_summary_qual, container, false)
        // requireArguments throws if the dialog was shown without a Bundle.
        val args = requireArguments()
        val course = args.getSerializable("CourseQualyBundle") as CategoryCourseView?
        val innerCourse = args.getSerializable("CourseInternalQualyBundle") as QualificationInternalCourseView?
        val period = args.getString("PeriodSelectBundle") ?: ""
        // The course takes precedence over the inner course; with neither, the notes and the name
        // stay null.
        val notes = course?.notes ?: innerCourse?.notes
        binding.tvCourseName.text = course?.name ?: innerCourse?.name
        // The label reads "Periodo " followed by the term, or just "Periodo " when no term was
        // passed.
        binding.tvPeriod.text = "Periodo $period"
        // Shows the first note whose period equals the term text; when no note matches, the field
        // is left empty.
        binding.tvNote.text = notes?.firstOrNull { it.period == period }?.note ?: ""
        (args.getSerializable("CompetencyListBundle") as ArrayList<*>?).orEmpty().forEach { competency ->
            competency as CompetencyView
            // Passing true attaches each row to competencyList as it is inflated, so the rows
            // appear in argument order.
            val row: ItemCompetencyBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_competency, binding.competencyList, true)
            row.tvName.text = competency.name
            // Only the first entry of the row's tvNotes is filled with the competency's note.
            row.tvNotes[0].text = competency.note
        }
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
