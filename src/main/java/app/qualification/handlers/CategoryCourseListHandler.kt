/*
 * Fills the shared qualification list with course categories once they arrive. A null list changes
 * nothing. An empty list clears the adapter and shows the empty view.
 */
package app.qualification.handlers

import pe.com.priririo.cubicol.features.ui.qualification.QualificationFragment
import pe.com.priririo.cubicol.model.CategoryCourseView

class CategoryCourseListHandler(private val fragment: QualificationFragment) : Function1<List<CategoryCourseView>?, Unit> {
    override fun invoke(courses: List<CategoryCourseView>?) {
        courses?.let {
            fragment.myViewModel.setRefreshing(true)
            fragment.myViewModel.shouldShowEmptyView(it.isEmpty())
            fragment.myViewModel.showErrorCause(false)
            val adapter = fragment.myViewModel.categoryCourseAdapter
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
            // Setting the adapter here swaps the one recycler view over to courses, whichever tab
            // it showed before.
            fragment.viewDataBinding.rvQualification.adapter = fragment.myViewModel.categoryCourseAdapter
            fragment.myViewModel.setListLoading(false)
        }
    }
}
