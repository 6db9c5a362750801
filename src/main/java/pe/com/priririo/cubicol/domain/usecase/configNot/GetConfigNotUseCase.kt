/*
 * Reads one user's notification settings with a single service call.
 */
package pe.com.priririo.cubicol.domain.usecase.configNot

import app.main.MainService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.configNot.ConfigNotMainEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Reads the user's notification settings from the server. */
class GetConfigNotUseCase(private val service: MainService) : UseCase<ConfigNotMainEntity, GetConfigNotUseCase.Params>() {
    data class Params(val user: String)

    /**
     * Always returns a Right. The save use case in this package answers with the same settings
     * type.
     */
    override suspend fun run(params: Params) = Either.Right(service.notificationSettings(params.user))
}
