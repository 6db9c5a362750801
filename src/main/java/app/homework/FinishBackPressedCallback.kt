/*
 * Back-press callback for FinishFragment, enabled at construction, so back presses reach
 * handleOnBackPressed instead of the default handling.
 */
package app.homework

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.FinishFragment

class FinishBackPressedCallback (val fragment: FinishFragment) : OnBackPressedCallback(true)
{
    override fun handleOnBackPressed()
    {
        fragment.navController.previousBackStackEntry
    }
}
