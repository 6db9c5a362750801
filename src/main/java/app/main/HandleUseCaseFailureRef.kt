/*
 * Passes each Failure to MainViewModel.handleUseCaseFailureFromBase, the same target
 * HandleFailureRef forwards to.
 */
package app.main

import pe.com.priririo.cubicol.domain.entity.Failure

class HandleUseCaseFailureRef(
    receiver: MainViewModel,
) : (Failure) -> Unit {
    private val viewModel: MainViewModel = receiver

    override fun invoke(failure: Failure) = this.viewModel.handleUseCaseFailureFromBase(failure)
}
