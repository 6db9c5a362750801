/*
 * Replaces the right menu adapter's items with the observed list and refreshes the whole adapter;
 * a null list changes nothing.
 */
package app.main

import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.model.RightUserMenuView

class RightMenuListObserver( private val activity: MainActivity) : (List<RightUserMenuView>?) -> Unit {
    override fun invoke(menus: List<RightUserMenuView>?) {
        menus?.let {
            // Prints the whole list to standard output on each update.
            println("###LA LISTA DE MENUS ES: $it")
            activity.rightMenuAdapter.items.clear()
            activity.rightMenuAdapter.items.addAll(it)
            activity.rightMenuAdapter.notifyDataSetChanged()
        }
    }
}
