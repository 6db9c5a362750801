/*
 * Passes each failure, as a function value, to the view model's base failure handler.
 */
package app.homework

import pe.com.priririo.cubicol.domain.entity.Failure

class FailureHandlerRefTwo(private val viewModel: ReviewAnswerViewModel):
    (Failure) -> Unit {
    override fun invoke(failure: Failure) = viewModel.handleUseCaseFailureFromBase(failure)
}
