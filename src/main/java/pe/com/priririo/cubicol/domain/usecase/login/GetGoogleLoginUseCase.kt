package pe.com.priririo.cubicol.domain.usecase.login

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.login.LoginEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase
import remote.UserRemoteSource
import session.UserSession

/** Logs in the user of a Google account, known to the server by the account's name. */
class GetGoogleLoginUseCase(private val source: UserRemoteSource, private val session: UserSession) :
    UseCase<LoginEntity, GetGoogleLoginUseCase.Params>() {
    data class Params(val name: String)

    override suspend fun run(params: Params): Either<Failure, LoginEntity> {
        val entity = source.googleLogin(params.name)
        return session.keepLogin(entity, entity.datosEntity?.usuario ?: "", "")
    }
}
