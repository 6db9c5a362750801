/*
 * Shows the given text in the drawer header's title view; null clears it.
 */
package app.main

import pe.com.priririo.cubicol.features.ui.main.MainActivity

class TitleTextSetter( private val activity: MainActivity) : (String?) -> Unit {
    override fun invoke(text: String?) {
        activity.viewDataBinding.navHeader.titleText.text = text
    }
}
