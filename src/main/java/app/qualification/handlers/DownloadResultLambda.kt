/*
 * Routes a download result. A Failure goes to the view model's base failure handling, and a
 * response body goes to its qualification file success handler.
 */
package app.qualification.handlers

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

class DownloadResultLambda(private val viewModel: QualificationViewModel) : Function1<Either<Failure, ResponseBody>, Unit> {
    override fun invoke(either: Either<Failure, ResponseBody>) {
        either.either(
            FailureHandlerReference(viewModel),
            DownloadSuccessReference(viewModel)
        )
    }
}
