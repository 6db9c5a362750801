package pe.com.priririo.cubicol.domain.usecase.configLogin

import app.main.MainService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.configLogin.ConfigLoginMainEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** The school's login settings, read at start to check the session. */
class GetConfigLoginUseCase(private val service: MainService) : UseCase<ConfigLoginMainEntity, Any>() {
    override suspend fun run(params: Any) = Either.Right(service.configLogin())
}
