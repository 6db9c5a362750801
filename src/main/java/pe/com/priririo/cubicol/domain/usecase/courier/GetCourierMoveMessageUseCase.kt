/*
 * Moves a batch of messages between folders in one repository call and wraps the server's status
 * and log.
 */
package pe.com.priririo.cubicol.domain.usecase.courier

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessagePrinEntity
import pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessageRequest
import pe.com.priririo.cubicol.domain.usecase.UseCase
import repository.MessageRepository

/** Moves messages from one folder to another ("4": the trash). */
class GetCourierMoveMessageUseCase(private val repository: MessageRepository) : UseCase<CourierMoveMessagePrinEntity, GetCourierMoveMessageUseCase.Params>() {
    /**
     * All the ids go in one request, so the move takes a single call whatever the list size.
     */
    override suspend fun run(params: Params): Either<Failure, CourierMoveMessagePrinEntity> =
        Either.Right(with(params) { repository.move(token, messages, origin, target) })

    /**
     * origin and target are folder ids as strings. Each message is a request object that holds
     * only its id.
     */
    data class Params(val token: String, val messages: List<CourierMoveMessageRequest>, val origin: String, val target: String)
}
