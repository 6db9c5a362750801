/*
 * Tints the action button's background drawable with the parsed colour; a null colour leaves the
 * tint unchanged.
 */
package app.main

import android.graphics.Color
import pe.com.priririo.cubicol.features.ui.main.MainActivity

class ButtonTintSetter( private val activity: MainActivity) : (String?) -> Unit {
    override fun invoke(color: String?) {
        color?.let {
            activity.viewDataBinding.actionButton.background.setTint(Color.parseColor(color))
        }
    }
}
