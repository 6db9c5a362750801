package app.qualification.handlers

import pe.com.priririo.cubicol.domain.entity.Failure

/** A failed download goes to the base failure handling. */
class HandleFailureLambda(private val viewModel: QualificationViewModel) : Function1<Failure, Unit> {
    override fun invoke(fail: Failure) {
        viewModel.handleUseCaseFailureFromBase(fail)
    }
}
