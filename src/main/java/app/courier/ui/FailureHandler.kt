/*
 * Function object that forwards a use-case Failure to the send view model's base failure handling.
 */
package app.courier.ui

import pe.com.priririo.cubicol.domain.entity.Failure

class FailureHandler(
    private val viewModel: CourierSendViewModel
    )
    :(Failure) -> Unit {

    override fun invoke(failure: Failure) {
        viewModel.handleUseCaseFailureFromBase(failure)
    }
}
