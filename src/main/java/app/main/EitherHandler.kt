package app.main

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import okhttp3.ResponseBody

internal class EitherHandler(
    private val viewModel: MainViewModel, private val requestTag: String
) : Function1<Either<Failure, ResponseBody>, Unit> {
    override fun invoke(result: Either<Failure, ResponseBody>) {
        // Failures go to HandleFailureReference. Successes go to ResponseHandler, tagged with requestTag.
        result.either(HandleFailureReference(viewModel), ResponseHandler(viewModel, requestTag))
    }
}
