/*
 * Hands a login failure to the view model's shared base failure handling.
 */
package app.main

import pe.com.priririo.cubicol.domain.entity.Failure

class LoginFailureRef( private val receiver: MainViewModel) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        receiver.handleUseCaseFailureFromBase(failure)
    }
}
