/*
 * Sends a session-check result to one of two callbacks bound to the same view model: the failure
 * side to MenuFailureRef, the success side to SessionCheckRef.
 */
package app.main

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.configLogin.ConfigLoginMainEntity

class CheckSessionResultHandler(private val host: MainViewModel) : Function1<Either<Failure, ConfigLoginMainEntity>, Unit> {

    override fun invoke(either: Either<Failure, ConfigLoginMainEntity>) {
        either.either(MenuFailureRef(host), SessionCheckRef(host))
    }
}
