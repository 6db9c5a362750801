/*
 * Reads the courier folder list with one main-service call keyed by the menu key.
 */
package pe.com.priririo.cubicol.domain.usecase.courier

import app.main.MainService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.courier.menu.CourierMenuPrinEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** The message folders of the courier drawer. */
class GetCourierMenuUseCase(private val service: MainService) : UseCase<CourierMenuPrinEntity, GetCourierMenuUseCase.Params>() {
    data class Params(val menuKey: String)

    /**
     * The answer is the nested folder entity of the menu package, wrapped as a success.
     */
    override suspend fun run(params: Params) = Either.Right(service.courierMenu(params.menuKey))
}
