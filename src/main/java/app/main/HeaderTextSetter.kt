/*
 * Shows the given text as the toolbar title; null is passed through and clears it.
 */
package app.main

import pe.com.priririo.cubicol.features.ui.main.MainActivity

class HeaderTextSetter( private val activity: MainActivity) : (String?) -> Unit {
    override fun invoke(text: String?) {
        activity.viewDataBinding.toolbarLayout.toolbarTitle.text = text
    }
}
