/*
 * Forwards a Failure to ReviewHomeworkViewModel's handleUseCaseFailureFromBase as a plain function
 * object.
 */
package app.homework

import pe.com.priririo.cubicol.domain.entity.Failure

class EditHomeworkFailureRef2(val viewModel: ReviewHomeworkViewModel) :
    Function1<Failure, Unit> {
    override fun invoke(failure: Failure) {
        return viewModel.handleUseCaseFailureFromBase(failure)
    }
}
