package pe.com.priririo.cubicol.domain.usecase.configNot

import app.main.MainService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.configNot.ConfigNotMainEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Turns one kind of notice on or off for the user; the server answers the settings as they stand. */
class GetSaveConfigNotUseCase(private val service: MainService) : UseCase<ConfigNotMainEntity, GetSaveConfigNotUseCase.Params>() {
    data class Params(val user: String, val id: String, val active: Boolean)

    override suspend fun run(params: Params) = Either.Right(service.saveNotificationSetting(params.user, params.id, params.active))
}
