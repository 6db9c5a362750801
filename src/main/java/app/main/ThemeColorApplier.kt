/*
 * Paints the theme colour across the screen. It tints the background drawables of the drawer
 * header background and frame, the menu background and the toolbar background, then sets four
 * vector fills. A null colour changes nothing.
 */
package app.main

import android.graphics.Color
import pe.com.priririo.cubicol.features.ui.main.MainActivity

class ThemeColorApplier( private val activity: MainActivity) : (String?) -> Unit {
    override fun invoke(color: String?) {
        color?.let {
                // Each step parses the string again; an unparsable value throws at this first
                // parse, before anything is tinted.
                activity.viewDataBinding.navHeader.headerBackground.background.setTint(Color.parseColor(it))

                activity.viewDataBinding.navHeader.headerFrame.background.setTint(Color.parseColor(it))

                activity.viewDataBinding.menuBackground.background.setTint(Color.parseColor(it))

                activity.viewDataBinding.toolbarLayout.toolbarBackground.background.setTint(Color.parseColor(it))

                // Vector fills are set after the tints. These four take the theme colour, while
                // AccentColorApplier fills labelVector and cor1Vector.
                activity.pribg1Vector.fillColor = Color.parseColor(it)
                activity.pribg2Vector.fillColor = Color.parseColor(it)
                activity.cor2Vector.fillColor = Color.parseColor(it)
                activity.cor3Vector.fillColor = Color.parseColor(it)
            }
    }
}
