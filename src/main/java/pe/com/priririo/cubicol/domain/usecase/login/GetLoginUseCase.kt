/*
 * Logs in through UserRemoteSource and hands the answer to keepLogin. keepLogin stores the session
 * and decides between Right and Left.
 */
package pe.com.priririo.cubicol.domain.usecase.login

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.login.LoginEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase
import remote.UserRemoteSource
import session.UserSession

/** Logs the user in with user and password and keeps the new session. */
class GetLoginUseCase(private val source: UserRemoteSource, private val session: UserSession) :
    UseCase<LoginEntity, GetLoginUseCase.Params>() {
    data class Params(val user: String, val password: String)

    /**
     * The typed user and password are passed on so keepLogin stores them.
     * GetValidateSessionUseCase later logs in again with session.getUser() and getPwd().
     */
    override suspend fun run(params: Params): Either<Failure, LoginEntity> =
        session.keepLogin(source.login(params.user, params.password), params.user, params.password)
}
