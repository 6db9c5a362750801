/*
 * Replaces the main menu adapter's items with the observed list and refreshes the adapter; a null
 * list leaves the menu as it was.
 */
package app.main

import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.model.MenuOptionView

class MenuListObserver( private val activity: MainActivity) : (List<MenuOptionView>?) -> Unit {
    override fun invoke(menus: List<MenuOptionView>?) {
        menus?.let {
            println("## SE CARGO MENU")
            //SETEAR ITEM PRINCIPAL SELECCIONADO
            it.firstOrNull()?.isSelected = true
            activity.courierMenuAdapter.items.clear()
            activity.courierMenuAdapter.items.addAll(it)
            activity.courierMenuAdapter.notifyDataSetChanged()
        }
    }
}
