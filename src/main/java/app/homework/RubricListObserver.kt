/*
 * Applies an observed rubric list to the review screen. It shows the rubric icon when the list has
 * items and hides it when the list is empty, then loads the list into the view model's adapter.
 */
package app.homework

import android.view.View
import tg.FragmentReviewTeacherAnswerBinding as ReviewTeacherAnswerBinding
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewTeacherAnswerFragment
import pe.com.priririo.cubicol.model.AttachRequestView

class RubricListObserver(val fragment: ReviewTeacherAnswerFragment) :
    Function1<List<AttachRequestView>?, Unit> {
    override fun invoke(l: List<AttachRequestView>?) {
        // A null list leaves the icon and the adapter as they were.
        if (l != null) {
            if (l.isNotEmpty()) {
                (fragment.viewDataBinding as ReviewTeacherAnswerBinding).ivRubric.setVisibility(View.VISIBLE)
            } else {
                (fragment.viewDataBinding as ReviewTeacherAnswerBinding).ivRubric.setVisibility(View.GONE)
            }
            fragment.myViewModel.adapter.updateData(l)
            return
        }
    }
}
