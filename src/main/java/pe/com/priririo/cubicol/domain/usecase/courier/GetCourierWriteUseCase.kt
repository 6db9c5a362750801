package pe.com.priririo.cubicol.domain.usecase.courier

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.send.CourierWritePrinEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase
import repository.MessageRepository

/** A message made ready to write: a reply or forward (option) of a message, a draft, or a new one. */
class GetCourierWriteUseCase(private val repository: MessageRepository) : UseCase<CourierWritePrinEntity, GetCourierWriteUseCase.Params>() {
    override suspend fun run(params: Params): Either<Failure, CourierWritePrinEntity> =
        Either.Right(with(params) { repository.write(token, option, publication) })

    data class Params(val token: String, val option: String?, val publication: String?)
}
