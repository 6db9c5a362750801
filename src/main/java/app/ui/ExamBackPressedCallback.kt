/*
 * Handles the system back press, which is enabled as soon as the callback is created, by handing
 * it to the exam fragment. If the nav controller has no current destination, the press is
 * swallowed and nothing happens.
 */
package app.ui

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.galriTia.webViewExam.StartExamFragment

class ExamBackPressedCallback(
    val examFragment: StartExamFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val navController = examFragment.navController
        val currentDest = navController.currentBackStackEntry?.destination

        if (currentDest != null) {
            examFragment.handleBackPressed()
        }
    }
}
