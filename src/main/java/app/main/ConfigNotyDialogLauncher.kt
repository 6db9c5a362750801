/*
 * When called with false, shows a ConfigNotyDialogFragment that back presses and outside touches
 * cannot dismiss, under a fixed tag on the activity's fragment manager; true does nothing.
 */
package app.main

import pe.com.priririo.cubicol.features.ui.main.MainActivity
import dialog.ConfigNotyDialogFragment

internal class ConfigNotyDialogLauncher(private val activity: MainActivity) :
    Function1<Boolean, Unit> {
    override fun invoke(push: Boolean) {
        if (!push) {
            ConfigNotyDialogFragment().apply {
                isCancelable = false
                show(this@ConfigNotyDialogLauncher.activity.supportFragmentManager, "MY_CONFIG_NOTY_DIALOG_FRAGMENT")
            }
        }
    }
}
