/*
 * Intercepts back presses from creation and passes them to the fragment's handleBack; when no
 * current back-stack destination exists, the press is consumed and nothing happens.
 */
package app.courier.ui

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment

class ComposeReplyBackCallback(private val fragment: ComposeReplyFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val entry = fragment.navController.currentBackStackEntry
        if (entry?.destination != null) {
            fragment.handleBack()
        }
    }
}
