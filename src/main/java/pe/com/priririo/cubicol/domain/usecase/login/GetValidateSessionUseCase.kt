package pe.com.priririo.cubicol.domain.usecase.login

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.login.LoginEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase
import session.UserSession

/** Renews an expired session: logs the stored user in again with the stored password. */
class GetValidateSessionUseCase(private val login: GetLoginUseCase, private val session: UserSession) :
    UseCase<LoginEntity, Any>() {
    override suspend fun run(params: Any): Either<Failure, LoginEntity> =
        login.run(GetLoginUseCase.Params(user = session.getUser(), password = session.getPwd()))
}
