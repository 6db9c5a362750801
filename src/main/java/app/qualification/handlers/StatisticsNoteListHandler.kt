/*
 * Puts statistics notes into the shared qualification list when they arrive. A null list does
 * nothing. An empty list empties the adapter and shows the empty view.
 */
package app.qualification.handlers

import pe.com.priririo.cubicol.features.ui.qualification.QualificationFragment
import pe.com.priririo.cubicol.model.StatisticsNoteView

class StatisticsNoteListHandler(private val fragment: QualificationFragment) : Function1<List<StatisticsNoteView>?, Unit> {
    override fun invoke(statistics: List<StatisticsNoteView>?) {
        statistics?.let {
            fragment.myViewModel.setRefreshing(true)
            fragment.myViewModel.shouldShowEmptyView(it.isEmpty())
            fragment.myViewModel.showErrorCause(false)
            val adapter = fragment.myViewModel.statisticsNoteAdapter
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
            // Assigning the adapter switches the single recycler view to statistics rows,
            // replacing the adapter of the previous tab.
            fragment.viewDataBinding.rvQualification.adapter = fragment.myViewModel.statisticsNoteAdapter
            fragment.myViewModel.setListLoading(false)
        }
    }
}
