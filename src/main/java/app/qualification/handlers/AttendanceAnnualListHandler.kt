/*
 * Fills the shared qualification list with annual attendance rows when a result arrives. A null
 * list is ignored, which leaves the loading state as it was. An empty list shows the empty view
 * and leaves the adapter cleared.
 */
package app.qualification.handlers

import pe.com.priririo.cubicol.features.ui.qualification.QualificationFragment
import pe.com.priririo.cubicol.model.AttendanceAnnualView

class AttendanceAnnualListHandler(private val fragment: QualificationFragment) : Function1<List<AttendanceAnnualView>?, Unit> {
    override fun invoke(attendances: List<AttendanceAnnualView>?) {
        attendances?.let {
            fragment.myViewModel.setRefreshing(true)
            fragment.myViewModel.shouldShowEmptyView(it.isEmpty())
            fragment.myViewModel.showErrorCause(false)
            val adapter = fragment.myViewModel.attendanceAnnualAdapter
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
            // Attaching this adapter makes the single recycler view show attendance instead of the
            // previous tab's rows.
            fragment.viewDataBinding.rvQualification.adapter = fragment.myViewModel.attendanceAnnualAdapter
            fragment.myViewModel.setListLoading(false)
        }
    }
}
