package app.main

import pe.com.priririo.cubicol.domain.entity.Failure

/**
 * Passes failures to the view model's shared failure handler as a plain function.
 */
class HandleUseCaseFailureRef(
    receiver: MainViewModel,
) : (Failure) -> Unit {
    private val `$receiver`: MainViewModel = receiver

    override fun invoke(failure: Failure) = this.`$receiver`.handleUseCaseFailureFromBase(failure)
}
