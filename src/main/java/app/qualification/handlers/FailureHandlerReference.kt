/*
 * Forwards any use case Failure to the view model's shared failure handling.
 */
package app.qualification.handlers

import pe.com.priririo.cubicol.domain.entity.Failure

class FailureHandlerReference(private val viewModel: QualificationViewModel) : Function1<Failure, Unit> {
    override fun invoke(fail: Failure) {
        viewModel.handleUseCaseFailureFromBase(fail)
    }
}
