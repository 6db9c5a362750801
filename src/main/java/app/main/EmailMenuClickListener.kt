/*
 * Runs one of three drawer-menu actions on MainActivity, chosen by the clickAction fixed at
 * construction, so each menu entry gets its own listener instance.
 */
package app.main

import android.view.View
import androidx.core.os.bundleOf
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.model.EmailView
import pe.cubicol.android.alexanderfleming.R

class EmailMenuClickListener(
    private val activity: MainActivity,
    private val clickAction: Int
) : View.OnClickListener {


    override fun onClick(view: View) {
        when (clickAction) {
            0 -> {
                activity.run {
                    // For a new message, only the second field carries the menu courier value.
                    // Every other field is empty and the flag is false.
                    val emailView = EmailView(
                        "",
                        myViewModel.sp.getMenuCourier().toString(),
                        "", "", "", "", "", "", "", "", "", "", "", "", false
                    )
                    val extras = bundleOf(
                        "isNewMessageBundle" to true,
                        "EmailBundleKey" to emailView,
                        "isNewMessageBundle" to true
                    )
                    // Navigation is issued before the left drawer is closed and unlocked.
                    navController.navigate(
                        R.id.composeReplyFragment,
                        extras
                    )
                    closeDrawerAndUnlockLeft()
                }
            }
            1 -> {
                activity.run {
                    navController.navigate(R.id.configNotFragment)
                    closeDrawerAndUnlockRight()
                    // Applies a slide-in-from-right, slide-out-to-left animation to the
                    // transition.
                    overridePendingTransition(
                        R.anim.transition_slide_right_in,
                        R.anim.transition_slide_left_out
                    )
                }
            }
            else -> {
                // Any code other than 0 or 1 calls subscribeFcm and leaves the drawer as it is.
                activity.run {
                    subscribeFcm()
                }
            }
        }
    }

}
