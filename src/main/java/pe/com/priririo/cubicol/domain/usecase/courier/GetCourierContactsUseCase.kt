/*
 * Loads the user's contact list from the contact repository in one call.
 */
package pe.com.priririo.cubicol.domain.usecase.courier

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.contacts.CourierContactsPrinEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase
import repository.ContactRepository

/** The people the user can write to. */
class GetCourierContactsUseCase(private val repository: ContactRepository) : UseCase<CourierContactsPrinEntity, GetCourierContactsUseCase.Params>() {
    /**
     * The repository's answer is wrapped as a success. A thrown error turns into a Left in
     * UseCase.invoke.
     */
    override suspend fun run(params: Params): Either<Failure, CourierContactsPrinEntity> =
        Either.Right(with(params) { repository.contacts(user, code) })

    /**
     * user and code are both required strings.
     */
    data class Params(val user: String, val code: String)
}
