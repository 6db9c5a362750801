/*
 * Back-press handler, enabled from creation, that pops the fragment's navigation stack when it has
 * a current destination and otherwise just consumes the press.
 */
package app.galritia

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.galriTia.GalriTiaFragment

class GalriTiaBackCallback (private val fragment: GalriTiaFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (fragment.navController.currentBackStackEntry?.destination != null)
            fragment.navController.popBackStack()
    }
}
