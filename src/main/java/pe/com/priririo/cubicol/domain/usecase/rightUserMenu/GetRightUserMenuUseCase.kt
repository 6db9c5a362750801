package pe.com.priririo.cubicol.domain.usecase.rightUserMenu

import app.main.MainService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.rightUserMenu.RightUserMenuMainEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** The user's menu: the right drawer's options and the bottom tabs' states. */
class GetRightUserMenuUseCase(private val service: MainService) : UseCase<RightUserMenuMainEntity, GetRightUserMenuUseCase.Params>() {
    data class Params(val user: String)

    override suspend fun run(params: Params) = Either.Right(service.rightMenu(params.user))
}
