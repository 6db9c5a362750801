/*
 * Shows the given text in the drawer header's subtitle view; null clears it.
 */
package app.main

import pe.com.priririo.cubicol.features.ui.main.MainActivity

class SubtitleTextSetter( private val activity: MainActivity) : (String?) -> Unit {
    override fun invoke(text: String?) {
        activity.viewDataBinding.navHeader.subtitleText.text = text
    }
}
