package app.homework

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

class EitherResultHandler2(private val handler: ReviewAnswerViewModel):
    (Either<Failure, ResponseBody>) -> Unit {
    /**
     * Failures go to the base failure handler. On success, loading is hidden and the body goes to
     * attachSelection.j.
     */
    override fun invoke(response: Either<Failure, ResponseBody>) {
        response.either(handler::handleUseCaseFailureFromBase,
            {
                handler.showLoading(false)
                handler.attachSelection.postValue(it)
            })
    }
}
