package pe.com.priririo.cubicol.domain.usecase.checkApp

import app.main.MainService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.checkApp.CheckAppMainEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** The version of the app the server offers for a platform. */
class GetCheckAppUseCase(private val service: MainService) : UseCase<CheckAppMainEntity, GetCheckAppUseCase.Params>() {
    data class Params(val platform: String)

    override suspend fun run(params: Params) = Either.Right(service.checkApp(params.platform))
}
