package qualification

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import pe.com.priririo.cubicol.features.ui.qualificationV2.QualificationV2ViewModel

/** Reloads the grades tab (its terms, then the current term's page), as after a child switch. */
class QualificationRefreshCoroutine(
    private val viewModel: QualificationV2ViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadPeriods()
    }
}
