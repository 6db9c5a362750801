/*
 * Publishes a successful right-menu result by setting it as the value of rightMenuData.
 */
package app.main

import pe.com.priririo.cubicol.domain.entity.rightUserMenu.RightUserMenuMainEntity

class MenuRightUseCaseRef( private val receiver: MainViewModel) : (RightUserMenuMainEntity) -> Unit {
    override fun invoke(menu: RightUserMenuMainEntity) {
        receiver.rightMenuData.value = menu
    }
}
