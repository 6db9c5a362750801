/*
 * Sets the footer text colour from the parsed colour string; a null colour leaves it unchanged.
 */
package app.main

import android.graphics.Color
import pe.com.priririo.cubicol.features.ui.main.MainActivity

class TextColorSetter( private val activity: MainActivity) : (String?) -> Unit {
    override fun invoke(color: String?) {
        color?.let {
            activity.viewDataBinding.footerText.setTextColor(Color.parseColor(it))
        }
    }
}
