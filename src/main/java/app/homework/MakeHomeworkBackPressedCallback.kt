/*
 * Back-press callback enabled at construction. It pops the back stack only when a previous entry
 * exists, so on the first destination the press is consumed and nothing happens.
 */
package app.homework

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.MakeHomeworkFragment

class MakeHomeworkBackPressedCallback (val fragment: MakeHomeworkFragment) : OnBackPressedCallback(true)
{
    override fun handleOnBackPressed()
    {
        if(fragment.navController.previousBackStackEntry?.destination != null)
        {
            fragment.navController.popBackStack()
        }
    }
}
