/*
 * Back-press handler, enabled from creation, that pops the fragment's navigation back stack
 * whenever a current destination exists.
 */
package app.courier.ui

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.courier.CourierReadFragment

class CourierReadBackPressCallback(
    private val fragment: CourierReadFragment
    ):OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {

        with(fragment.navController) {

            // isPopped holds the current destination; when it is null there is nothing to pop and
            // back does nothing.
            val isPopped = currentBackStackEntry?.destination

            if (isPopped != null) {
                popBackStack()
            }
        }
    }
}
