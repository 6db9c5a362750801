package app.qualification.handlers

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.qualification.QualificationFragment

/**
 * The callback is enabled from creation, so it takes every back press while registered.
 */
class NavigationBackCallback(private val fragment: QualificationFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val currentDestination = fragment.navController.currentDestination
        // It navigates only when there is a current destination. Otherwise the press is consumed
        // without effect.
        if (currentDestination != null) {
            fragment.navController.popBackStack()
        }
    }
}
