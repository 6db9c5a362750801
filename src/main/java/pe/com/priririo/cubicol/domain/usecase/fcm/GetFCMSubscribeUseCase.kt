package pe.com.priririo.cubicol.domain.usecase.fcm

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.usecase.UseCase
import repository.NotificationRepository

/** Subscribes the phone's push token on the school server; gives the topic. */
class GetFCMSubscribeUseCase(private val repository: NotificationRepository) : UseCase<String, GetFCMSubscribeUseCase.Params>() {
    data class Params(val key: String, val flag: Boolean)

    override suspend fun run(params: Params) = Either.Right(repository.subscribe(params.key, params.flag))
}
