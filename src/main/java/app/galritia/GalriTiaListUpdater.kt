/*
 * Observer that replaces the exam adapter's items with the received list and refreshes it. It then
 * shows or hides the empty-state layout depending on whether the list has anything in it.
 */
package app.galritia

import android.view.View
import tg.FragmentGalriTiaBinding as VirtualExamBinding
import pe.com.priririo.cubicol.features.ui.galriTia.GalriTiaFragment
import pe.com.priririo.cubicol.model.GalriTiaView

class GalriTiaListUpdater(private val fragment : GalriTiaFragment) : Function1<List<GalriTiaView>?, Unit> {
    override fun invoke(exams: List<GalriTiaView>?) {
        exams?.let { virtualExams ->
            val adapter = fragment.myViewModel.examAdapter
            adapter.items.clear()
            adapter.items.addAll(virtualExams)
            adapter.refresh()
        }

        // This runs even for null, so a null list keeps the adapter's old items on screen while
        // the empty layout is still made visible.
        if (exams.isNullOrEmpty()) {
            (fragment.viewDataBinding as VirtualExamBinding).layoutEmpty.root.visibility = View.VISIBLE
        } else {
            (fragment.viewDataBinding as VirtualExamBinding).layoutEmpty.root.visibility = View.GONE
        }
    }
}
