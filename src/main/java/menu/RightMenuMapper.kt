/*
 * Converts the menu entity into view models, replacing each missing value so the views never
 * receive null.
 */
package menu

import pe.com.priririo.cubicol.domain.entity.rightUserMenu.RightUserMenuEntity
import pe.com.priririo.cubicol.domain.entity.rightUserMenu.RightUserMenuMainEntity
import pe.com.priririo.cubicol.model.RightUserMenuShortCutView
import pe.com.priririo.cubicol.model.RightUserMenuView

/** The user's menu as drawer rows and bottom-tab states. */
class RightMenuMapper {
    /**
     * A null datos list gives an empty list.
     */
    operator fun invoke(menu: RightUserMenuMainEntity): List<RightUserMenuView> = menu.datos.orEmpty().map(::row)

    fun shortRightMenu(menu: RightUserMenuMainEntity): List<RightUserMenuShortCutView> =
        menu.atajos.orEmpty().map { RightUserMenuShortCutView(it.opcion ?: "", it.estado ?: "") }

    /**
     * Recurses through items at any depth; a missing colour becomes #1565C0 and other missing
     * texts become empty.
     */
    private fun row(item: RightUserMenuEntity): RightUserMenuView =
        RightUserMenuView(item.opcion ?: "", item.nombre ?: "", item.icono ?: "", item.color ?: "#1565C0",
            item.items.orEmpty().map(::row))
}
