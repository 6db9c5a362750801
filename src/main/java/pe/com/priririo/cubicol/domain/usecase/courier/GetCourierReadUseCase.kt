/*
 * Loads one message for reading through the message repository and wraps the answer.
 */
package pe.com.priririo.cubicol.domain.usecase.courier

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.read.CourierReadPrinEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase
import repository.MessageRepository

/** One message of a folder, to read. */
class GetCourierReadUseCase(private val repository: MessageRepository) : UseCase<CourierReadPrinEntity, GetCourierReadUseCase.Params>() {
    /**
     * token, publicacion and idbuzon reach read in that order. The answer carries the message plus
     * the sender line deFinalStr.
     */
    override suspend fun run(params: Params): Either<Failure, CourierReadPrinEntity> =
        Either.Right(with(params) { repository.read(token, publicacion, idbuzon) })

    data class Params(val token: String, val publicacion: String, val idbuzon: String)
}
