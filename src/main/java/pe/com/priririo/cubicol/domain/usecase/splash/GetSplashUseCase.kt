/*
 * Answers whether the session has a user: it prepares the session first, then returns Right(true)
 * when getUser gives a non-empty value and Right(false) otherwise, ignoring params and never
 * building a Left.
 */
package pe.com.priririo.cubicol.domain.usecase.splash

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase
import session.UserSession

/** Tells whether the session holds a logged-in user. */
class GetSplashUseCase(private val session: UserSession) : UseCase<Boolean, Any>() {
    override suspend fun run(params: Any): Either<Failure, Boolean> {
        session.prepare()
        return Either.Right(session.getUser().isNotEmpty())
    }
}
