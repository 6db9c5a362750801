package app.homework

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

class ReviewAnswerDownloadHandler(private val viewModel: ReviewAnswerViewModel):
    (Either<Failure, ResponseBody>) -> Unit {
    /**
     * Failures go to the base failure handling; on success, loading is hidden and the body goes to
     * attachSelection.
     */
    override fun invoke(response: Either<Failure, ResponseBody>) {
        response.either(viewModel::handleUseCaseFailureFromBase,
            {
                viewModel.showLoading(false)
                viewModel.attachSelection.postValue(it)
            })
    }
}
