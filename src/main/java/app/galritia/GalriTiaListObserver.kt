/*
 * Observer for the exam list. A null emission is ignored. A non-null list is written into the view
 * model's examList, and only a non-empty one also launches loadExams in viewModelScope, which ends
 * when the view model is cleared.
 */
package app.galritia

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pe.com.priririo.cubicol.features.ui.galriTia.GalriTiaFragment
import pe.com.priririo.cubicol.model.GalriTiaView

class GalriTiaListObserver(private val fragment : GalriTiaFragment) : Function1 <List<GalriTiaView>?, Unit>{

    override fun invoke(exams: List<GalriTiaView>?) {
        exams?.let { virtualExams ->
            fragment.myViewModel.examList.value = virtualExams
            if (virtualExams.isNotEmpty()) {
                val viewModel = fragment.myViewModel
                viewModel.viewModelScope.launch {
                    viewModel.loadExams()
                }
            }
        }
    }
}
