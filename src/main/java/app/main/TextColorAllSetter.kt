/*
 * Applies one parsed colour to all four drawer header texts: the title, subtitle, secondary text
 * and user name.
 */
package app.main

import android.graphics.Color
import pe.com.priririo.cubicol.features.ui.main.MainActivity

class TextColorAllSetter( private val activity: MainActivity) : (String?) -> Unit {
    override fun invoke(pri: String?) {
        // A null colour is ignored, as the sibling setters do.
        pri ?: return
        // The string is parsed once per view; Color.parseColor throws on an unparsable value at
        // this first call, before any text changes.
        activity.viewDataBinding.navHeader.titleText.setTextColor(Color.parseColor(pri))
        activity.viewDataBinding.navHeader.subtitleText.setTextColor(Color.parseColor(pri))
        activity.viewDataBinding.navHeader.secondaryText.setTextColor(Color.parseColor(pri))
        activity.viewDataBinding.navHeader.userNameText.setTextColor(Color.parseColor(pri))
    }
}
