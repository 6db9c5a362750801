/*
 * Shows the given text in the drawer header's secondary text view; null clears it.
 */
package app.main

import pe.com.priririo.cubicol.features.ui.main.MainActivity

class SecondaryTextSetter( private val activity: MainActivity) : (String?) -> Unit {
    override fun invoke(text: String?) {
        activity.viewDataBinding.navHeader.secondaryText.text = text
    }
}
