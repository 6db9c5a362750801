/*
 * Passes each Failure to MakeHomeworkViewModel.handleUseCaseFailureFromBase, so the handler fits
 * wherever a (Failure) -> Unit is expected.
 */
package app.homework

import pe.com.priririo.cubicol.domain.entity.Failure

class MakeHomeworkFailureRef(val viewModel: MakeHomeworkViewModel) :
    Function1<Failure, Unit> {
    override fun invoke(failure: Failure) {
        return viewModel.handleUseCaseFailureFromBase(failure)
    }
}
