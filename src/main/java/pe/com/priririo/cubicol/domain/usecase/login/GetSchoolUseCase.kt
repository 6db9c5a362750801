/*
 * Loads the school's data for the login screen from UserRemoteSource and turns it into an Either.
 */
package pe.com.priririo.cubicol.domain.usecase.login

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.login.SchoolEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase
import remote.UserRemoteSource

/** Loads the school's data shown on the login screen. */
class GetSchoolUseCase(private val source: UserRemoteSource) : UseCase<SchoolEntity, Any>() {
    override suspend fun run(params: Any): Either<Failure, SchoolEntity> {
        val school = source.school()
        // status is never checked here, so any non-null datos is Right. A null datos is a Left
        // with the server's log, or an empty message when log is also null.
        return school.datos?.let { Either.Right(it) } ?: Either.Left(Failure.ServerError(school.log ?: ""))
    }
}
