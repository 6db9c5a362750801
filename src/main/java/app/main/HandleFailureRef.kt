/*
 * Adapts MainViewModel's handleUseCaseFailureFromBase into a plain function of Failure for
 * use-case callbacks.
 */
package app.main

import pe.com.priririo.cubicol.domain.entity.Failure

class HandleFailureRef(
    receiver: MainViewModel
) : (Failure) -> Unit {

    private val viewModel: MainViewModel = receiver

    override fun invoke(failure: Failure) = viewModel.handleUseCaseFailureFromBase(failure)
}
