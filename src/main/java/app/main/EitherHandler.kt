package app.main

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import wb.g0_2

internal class EitherHandler(
    private val viewModel: MainViewModel, private val TAG: String
) : Function1<Either<Failure, g0_2>, Unit> {
    override fun invoke(result: Either<Failure, g0_2>) {
        // Failures go to HandleFailureReference. Successes go to ResponseHandler, tagged with TAG.
        result.either(HandleFailureReference(viewModel), ResponseHandler(viewModel, TAG))
    }
}
