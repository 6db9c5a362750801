/*
 * Sends a message by passing the params unchanged to MessageRepository.send and always wrapping
 * the result in Either.Right. No Left is built here.
 */
package pe.com.priririo.cubicol.domain.usecase.courier

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.send.CourierSendPrinEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase
import repository.MessageRepository

/** Sends a message (the draft publication, if any, is sent and leaves the drafts). */
class GetCourierSendUseCase(private val repository: MessageRepository) : UseCase<CourierSendPrinEntity, GetCourierSendUseCase.Params>() {
    /**
     * Arguments are passed by position and most are Strings, so the compiler cannot catch a wrong
     * order against send. destination fills the recipient slot, and publication stays null for a
     * message that has no draft.
     */
    override suspend fun run(params: Params): Either<Failure, CourierSendPrinEntity> =
        Either.Right(with(params) { repository.send(accessToken, processDest, subject, body, destination, cc, cco, publication) })

    data class Params(val accessToken: String, val processDest: String, val subject: String, val body: String, val destination: String, val cc: String, val cco: String, val publication: String?)
}
