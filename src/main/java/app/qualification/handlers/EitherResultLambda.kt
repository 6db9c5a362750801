package app.qualification.handlers

import pe.com.priririo.cubicol.domain.entity.Either

/**
 * Sends the result to the failure handler or the success handler, in that argument order.
 */
class EitherResultLambda(private val viewModel: GradeStore) : Function1<Either, Unit> {
    override fun invoke(either: Either) {
        either.either(
            HandleFailureLambda(viewModel),
            HandleSuccessLambda(viewModel)
        )
    }
}
