package app.courier.ui

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.courier.CourierFragment

/**
 * Enabled at construction, so it consumes every back press; when the check fails nothing happens.
 */
class CourierBackPressedCallback(private val fragment: CourierFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val navController = fragment.navController
        val entry = navController.currentBackStackEntry

        // Verifica si la entrada actual en la pila tiene un destino
        if (entry?.destination != null) {
            fragment.navController.popBackStack()
        }
    }
}
