/*
 * Handles the result of a move-message call. A failure goes to the view model's shared failure
 * handling. A success hides the loading indicator and posts one of two message results to
 * moveResult, chosen by the returned status.
 */
package app.courier.ui

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessagePrinEntity
import pe.com.priririo.cubicol.features.ui.courier.CourierViewModel
import pe.com.priririo.cubicol.features.ui.courier.MoveCourierResult

class CourierEitherHandler(
    private val viewModel: CourierViewModel
) : (Either<Failure, CourierMoveMessagePrinEntity>) -> Unit {
    override fun invoke(result: Either<Failure, CourierMoveMessagePrinEntity>) {
        result.either(
            { failure -> viewModel.handleUseCaseFailureFromBase(failure) },
            { entity ->
                viewModel.showLoading(false)
                // Only the exact status "success" picks the first text. Any other value picks the
                // second.
                val msg = if (entity.status == "success") {
                    MoveCourierResult.MoveCourierSuccessOrError("Enviado a papelera")
                } else {
                    MoveCourierResult.MoveCourierSuccessOrError("Error al mover")
                }
                viewModel.moveResult.value = msg
            }
        )
    }
}
