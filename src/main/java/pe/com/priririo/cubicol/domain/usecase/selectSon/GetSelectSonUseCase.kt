/*
 * Tells the server which child a login now follows through MainService.selectSon, and always wraps
 * the server's answer in Either.Right.
 */
package pe.com.priririo.cubicol.domain.usecase.selectSon

import app.main.MainService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.selectSon.SelectSonPrinEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Tells the server which child the family user now follows. */
class GetSelectSonUseCase(private val service: MainService) : UseCase<SelectSonPrinEntity, GetSelectSonUseCase.Params>() {
    data class Params(val loginCode: String, val alucod: String)

    /**
     * loginCode comes first and alucod second. Both are Strings, so swapping them would compile
     * but select the wrong child.
     */
    override suspend fun run(params: Params) = Either.Right(service.selectSon(params.loginCode, params.alucod))
}
