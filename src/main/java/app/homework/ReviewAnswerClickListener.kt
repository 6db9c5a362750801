/*
 * Handles the two clicks on the teacher-answer review screen. For back navigation, it pops the
 * fragment's NavController to a destination chosen from fromCourseDetail and the flow checks, and
 * keeps that destination on the stack. For the rubric, it opens a dialog holding the fragment's
 * rubricList.
 */
package app.homework

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import rubric.RubricDialogFragment as MyRubricDialogFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewTeacherAnswerFragment
import pe.cubicol.android.alexanderfleming.R

// kind 0 handles back navigation, any other kind opens the rubric dialog
class ReviewAnswerClickListener(val fragment: ReviewTeacherAnswerFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) {
            val navController: NavController = fragment.navController
            // A course flow returns to courseDetailFragment when coming from course detail and to
            // myCalendarEventFragment otherwise. A review flow that is not a course flow returns
            // to reviewHomeworkFragment in both cases, and anything else pops one entry.
            if (fragment.fromCourseDetail) {
                when{
                    fragment.isCourseFlow() == true -> navController.popBackStack(R.id.courseDetailFragment, false)
                    fragment.isReviewFlow() == true -> navController.popBackStack(R.id.reviewHomeworkFragment, false)
                    else -> navController.popBackStack()
                }
            } else {
                when{
                    fragment.isCourseFlow() == true -> navController.popBackStack(R.id.myCalendarEventFragment, false)
                    fragment.isReviewFlow() == true -> navController.popBackStack(R.id.reviewHomeworkFragment, false)
                    else -> navController.popBackStack()
                }
            }
        } else {
            // A null or empty rubricList makes this click do nothing.
            if (fragment.rubricList == null || fragment.rubricList!!.isEmpty()) return
            val dialog = MyRubricDialogFragment()
            dialog.arguments = bundleOf("RUBRIC_BUNDLE_KEY" to fragment.rubricList)
            dialog.show(fragment.getChildFragmentManager(), "MY_RUBRIC_DIALOG_FRAGMENT")
        }
    }
}
