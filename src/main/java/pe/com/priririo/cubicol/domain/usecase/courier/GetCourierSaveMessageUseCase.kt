/*
 * Saves a mail draft by passing the params to MessageRepository.save and always wrapping the
 * result in Either.Right. No Left is built here, so a failed save can only show up inside the
 * returned entity or as an exception.
 */
package pe.com.priririo.cubicol.domain.usecase.courier

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.save.CourierSaveMessagePrintEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase
import repository.MessageRepository

/** Saves a draft (a new one when publication is null); recipients are comma-joined addresses. */
class GetCourierSaveMessageUseCase(private val repository: MessageRepository) : UseCase<CourierSaveMessagePrintEntity, GetCourierSaveMessageUseCase.Params>() {
    /**
     * with(params) lets each property be passed by name. The order must still match save's
     * parameters: seven are Strings, so a swap would compile and send a field to the wrong slot.
     */
    override suspend fun run(params: Params): Either<Failure, CourierSaveMessagePrintEntity> =
        Either.Right(with(params) { repository.save(userId, code, subject, body, para, cc, cco, publication, attach) })

    data class Params(val userId: String, val code: String, val subject: String, val body: String, val para: String, val cc: String, val cco: String, val publication: String?, val attach: String?)
}
