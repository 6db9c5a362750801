/*
 * Routes a move-message result to the read view model. A failure goes to its shared failure
 * handler, and a success goes to handleUseCaseDeleteSuccess, which checks the status and tells the
 * navigator.
 */
package app.courier.ui

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessagePrinEntity

class DeleteResultHandler(
    private val viewModel: CourierReadViewModel
) : (Either<Failure, CourierMoveMessagePrinEntity>) -> Unit {

    override fun invoke(either: Either<Failure, CourierMoveMessagePrinEntity>) {
        either.either(
            { failure -> viewModel.handleUseCaseFailureFromBase(failure) },
            { entity -> viewModel.handleUseCaseDeleteSuccess(entity) }
        )
    }
}
