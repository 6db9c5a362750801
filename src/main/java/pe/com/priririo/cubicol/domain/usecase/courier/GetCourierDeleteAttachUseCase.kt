/*
 * Deletes one attachment of a draft through the message repository and wraps the answer.
 */
package pe.com.priririo.cubicol.domain.usecase.courier

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.attach.CourierDeleteAttachPrinEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase
import repository.MessageRepository

/** Removes a file from a draft. */
class GetCourierDeleteAttachUseCase(private val repository: MessageRepository) : UseCase<CourierDeleteAttachPrinEntity, GetCourierDeleteAttachUseCase.Params>() {
    override suspend fun run(params: Params): Either<Failure, CourierDeleteAttachPrinEntity> =
        Either.Right(with(params) { repository.deleteAttach(idPub, idEntity) })

    /**
     * Both ids are nullable and passed on unchecked, so a null reaches the repository as it is.
     */
    data class Params(val idPub: String?, val idEntity: String?)
}
