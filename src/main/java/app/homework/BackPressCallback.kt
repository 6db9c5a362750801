/*
 * Pops the review fragment's navigation back stack on back press, but only while a current
 * destination exists; enabled from creation.
 */
package app.homework

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewHomeworkFragment

class BackPressCallback(private val fragment: ReviewHomeworkFragment): OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (fragment.navController.currentBackStackEntry?.destination != null) {
            fragment.navController.popBackStack()
        }
    }
}
