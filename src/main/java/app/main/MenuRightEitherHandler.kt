/*
 * Splits a right-menu result: a Failure goes to MenuRightFailureRef, and a RightUserMenuMainEntity
 * is stored in the view model's rightMenuData.
 */
package app.main

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.rightUserMenu.RightUserMenuMainEntity

class MenuRightEitherHandler( private val viewModel: MainViewModel) : (Either<Failure, RightUserMenuMainEntity>) -> Unit {
    override fun invoke(result: Either<Failure, RightUserMenuMainEntity>) {
        // Each call builds fresh callbacks that hold only the view model.
        result.either(
            fnL = MenuRightFailureRef(viewModel),
            fnR = MenuRightUseCaseRef(viewModel)
        )
    }
}
