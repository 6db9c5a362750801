/*
 * Failure-only callback that forwards every failure to the send view model's shared failure
 * handling.
 */
package app.courier.ui

import pe.com.priririo.cubicol.domain.entity.Failure

class CourierSendFailureRef(private val viewModel: CourierSendViewModel) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        viewModel.handleUseCaseFailureFromBase(failure)
    }
}
