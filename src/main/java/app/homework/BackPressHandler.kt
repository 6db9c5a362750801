/*
 * Back-press callback, enabled from creation, that chooses how far to unwind the fragment's
 * navigation stack. It reads the fragment's fromCourseDetail flag and its two flow checks, then
 * pops back to a fixed destination or by one entry.
 */
package app.homework

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewTeacherAnswerFragment
import pe.cubicol.android.alexanderfleming.R

class BackPressHandler(
    private val fragment: ReviewTeacherAnswerFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val nav = fragment.navController
        // Nothing is popped when the stack has no current entry.
        nav.currentBackStackEntry?.destination?.let {
            if (fragment.fromCourseDetail) {
                if (fragment.isCourseFlow() == true) {
                    // Passing false keeps the named destination and pops everything above it; a
                    // null flow result counts as false.
                    nav.popBackStack(R.id.courseDetailFragment, false)
                } else if (fragment.isReviewFlow() == true) {
                    nav.popBackStack(R.id.reviewHomeworkFragment, false)
                } else {
                    nav.popBackStack()
                }
            } else {
                if (fragment.isCourseFlow() == true) {
                    nav.popBackStack(R.id.myCalendarEventFragment, false)
                } else if (fragment.isReviewFlow() == true) {
                    nav.popBackStack(R.id.reviewHomeworkFragment, false)
                } else {
                    nav.popBackStack()
                }
            }
        }
    }
}
