/*
 * Handles the send result: a failure or a non-success status re-enables saving through the
 * navigator before reporting, and a "success" status signals contactLive and tells the navigator
 * the message was sent.
 */
package app.courier.ui

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.send.CourierSendPrinEntity

class CourierSendEitherHandler(private val viewModel: CourierSendViewModel) : (Either<Failure, CourierSendPrinEntity>) -> Unit {
    override fun invoke(either: Either<Failure, CourierSendPrinEntity>) {
        either.either(
            {
                viewModel.navigator?.allowSaving()
                viewModel.handleUseCaseFailureFromBase(it)
            },
            {
                viewModel.showLoading(false)
                // equals with ignoreCase set to false is an exact match, so "Success" takes the
                // error branch.
                if (it.status.equals("success", false)) {
                    viewModel.contactLive.postValue("success")
                    viewModel.navigator?.onMessageSent()
                } else {
                    viewModel.navigator?.allowSaving()
                    viewModel.navigator?.showError("Error al enviar mensaje")
                }
            })
    }
}
