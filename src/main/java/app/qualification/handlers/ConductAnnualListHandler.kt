/*
 * Loads annual conduct rows into the shared qualification list. A null result is skipped, so
 * loading stays on. An empty result clears the adapter and turns on the empty view.
 */
package app.qualification.handlers

import pe.com.priririo.cubicol.features.ui.qualification.QualificationFragment
import pe.com.priririo.cubicol.model.ConductAnnualView

class ConductAnnualListHandler(private val fragment: QualificationFragment) : Function1<List<ConductAnnualView>?, Unit> {
    override fun invoke(conducts: List<ConductAnnualView>?) {
        conducts?.let {
            fragment.myViewModel.setRefreshing(true)
            fragment.myViewModel.shouldShowEmptyView(it.isEmpty())
            fragment.myViewModel.showErrorCause(false)
            val adapter = fragment.myViewModel.conductAnnualAdapter
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
            // The recycler view is shared by all tabs, so this adapter is attached on every result
            // to show conduct rows.
            fragment.viewDataBinding.rvQualification.adapter = fragment.myViewModel.conductAnnualAdapter
            fragment.myViewModel.setListLoading(false)
        }
    }
}
