/*
 * Splits a download result between HandleFailureLambda for a Failure and HandleSuccessLambda for a
 * response body, both built over the same view model.
 */
package app.qualification.handlers

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

class EitherResultLambda(private val viewModel: QualificationViewModel) : Function1<Either<Failure, ResponseBody>, Unit> {
    override fun invoke(either: Either<Failure, ResponseBody>) {
        either.either(
            HandleFailureLambda(viewModel),
            HandleSuccessLambda(viewModel)
        )
    }
}
