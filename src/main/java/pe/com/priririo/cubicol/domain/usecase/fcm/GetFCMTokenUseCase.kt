package pe.com.priririo.cubicol.domain.usecase.fcm

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.usecase.UseCase
import repository.NotificationRepository

/** The phone's push token (kept in the session). */
class GetFCMTokenUseCase(private val repository: NotificationRepository) : UseCase<String, Any>() {
    override suspend fun run(params: Any) = Either.Right(repository.token())
}
