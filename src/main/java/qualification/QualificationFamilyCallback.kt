/*
 * Handles the result of a family user's report card download. A failure goes to the view model's
 * base failure handler; a file hides the loading indicator and is handed on to the file handler.
 */
package qualification

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.features.ui.qualificationV2.QualificationV2ViewModel
import pe.com.priririo.cubicol.features.ui.qualificationV2.handleSuccessDownloadQualificationFile

/** The report card a family user downloaded for the child: a failure or the file. */
class QualificationFamilyCallback(private val viewModel: QualificationV2ViewModel) :
    Function1<Either<Failure, ResponseBody>, Unit> {
    override fun invoke(result: Either<Failure, ResponseBody>) {
        result.either(viewModel::handleUseCaseFailureFromBase) { content ->
            viewModel.showLoading(false)
            // The file handler suspends, so it runs in a coroutine of the view model's scope and
            // invoke returns at once.
            viewModel.viewModelScope.launch { viewModel.handleSuccessDownloadQualificationFile(content) }
        }
    }
}
