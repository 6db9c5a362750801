/*
 * Runs one of six MainActivity actions on click, picked by the clickAction fixed at construction.
 * The actions are closing either drawer, opening the file explorer, calling subscribeFcm, opening
 * the publish screen or, for any other code, opening the drawer.
 */
package app.main

import android.view.View
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.alexanderfleming.R

class MainMenuClickListener(
    private val activity: MainActivity,
    private val clickAction: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickAction) {
            0 -> {
                activity.run {
                    closeDrawerAndUnlockLeft()
                }
            }
            1 -> {
                activity.run {
                    closeDrawerAndUnlockRight()
                }
            }
            2 -> {
                activity.run {
                    // The right drawer closes before navigation to the file explorer starts.
                    closeDrawerAndUnlockRight()
                    navController.navigate(R.id.fileExplorerFragment)
                }
            }
            3 -> {
                activity.run {
                    subscribeFcm()
                }
            }
            4 -> {
                activity.run {
                    // hideProgress is called before navigating to the publish destination.
                    hideProgress()
                    navController.navigate(R.id.action_global_publishFragment)
                }
            }
            else -> {
                activity.run {
                    openDrawer()
                }
            }
        }
    }
}
