/*
 * Fetches the school's notice in one service call and wraps it as a success.
 */
package pe.com.priririo.cubicol.domain.usecase.advertising

import app.main.MainService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.advertising.AdvertisingMainEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** The school's current notice. */
class GetAdvertisingUseCase(private val service: MainService) : UseCase<AdvertisingMainEntity, Any>() {
    /**
     * Params is Any and is ignored, so callers may pass any value, such as Unit.
     */
    override suspend fun run(params: Any) = Either.Right(service.advertising())
}
