/*
 * Wraps the view model's base failure handling as a Function1, forwarding each Failure unchanged.
 */
package app.main

import pe.com.priririo.cubicol.domain.entity.Failure

class FailureFunctionRef(private val receiver: MainViewModel) :
    Function1<Failure, Unit> {
    override fun invoke(failure: Failure) = receiver.handleUseCaseFailureFromBase(failure)
}
