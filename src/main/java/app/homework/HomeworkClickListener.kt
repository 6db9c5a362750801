/*
 * Reads the review fragment's binding and state at click time, either to hide the preview overlay
 * or to pass the typed answer, student data, attachments, exercise and rubric values to the
 * teacher answer screen as navigation arguments.
 */
package app.homework

import android.view.View
import androidx.core.os.bundleOf
import tg.FragmentReviewHomeworkBinding as ReviewHomeworkBinding
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewHomeworkFragment
import pe.com.priririo.cubicol.model.AnswerTeacherView
import pe.cubicol.android.alexanderfleming.R

/**
 * Click handler whose action is fixed when built: action 0 closes the preview overlay, and
 * any other value opens the teacher answer review screen.
 */
class HomeworkClickListener
(private val fragment: ReviewHomeworkFragment,
        private val action : Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val binding = fragment.viewDataBinding as ReviewHomeworkBinding
                // The overlay and its dimmed background are hidden together, so neither stays on
                // screen without the other.
                binding.previewLayout.visibility = View.GONE
                binding.previewBackground.visibility = View.GONE
            }
            else -> {
                System.out.println("### VER RESPUESTA DE ALUMNO")
                val binding = fragment.viewDataBinding as ReviewHomeworkBinding
                // The answer text is read when the click happens, so it holds whatever is typed
                // then; the empty strings fill the fields this screen has no value for.
                val teacherAnswer = AnswerTeacherView("", binding.answerText.text.toString(), fragment.studentName
                        , "", fragment.studentCode
                        , "", fragment.attachments)
                // The rubric values are passed under the fixed string keys shown, so any screen
                // reading them must use the same keys.
                fragment.navController.navigate(R.id.reviewTeacherAnswerFragment,
                        bundleOf("exerciseBundle" to fragment.exerciseView,
                                "teacherAnswerBundle" to teacherAnswer,
                                "RUBRIC_BUNDLE_KEY" to fragment.rubrics,
                                "RUBRIC_PERIOD_BUNDLE_KEY" to fragment.period,
                                "RUBRIC_NAME_BUNDLE_KEY" to fragment.rubricName))
            }
        }
    }
}
