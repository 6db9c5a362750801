/*
 * Wraps the view model's base failure handler as a function taking a failure.
 */
package app.homework

import pe.com.priririo.cubicol.domain.entity.Failure

class FailureHandlerRefThree(private val viewModel: ReviewAnswerViewModel)
    : (Failure) -> Unit {
    override fun invoke(failure: Failure) = viewModel.handleUseCaseFailureFromBase(failure)
}
