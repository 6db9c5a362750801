/*
 * Passes the version and platform from Params to MainService.updateVersion and wraps the string it
 * returns in Either.Right; run itself builds no Left, so anything the service throws leaves this
 * method uncaught.
 */
package pe.com.priririo.cubicol.domain.usecase.updateVersion

import app.main.MainService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Reports to the server the app version this phone runs. */
class GetUpdateVersionUseCase(private val service: MainService) : UseCase<String, GetUpdateVersionUseCase.Params>() {
    data class Params(val version: String, val platform: String)

    override suspend fun run(params: Params) = Either.Right(service.updateVersion(params.version, params.platform))
}
