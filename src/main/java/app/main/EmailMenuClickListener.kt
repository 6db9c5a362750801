package app.main

import android.view.View
import androidx.core.os.bundleOf
import pe.com.priririo.cubicol.features.ui.main.MainActivity
// HELD(issue 5): import pe.com.priririo.cubicol.model.EmailView
import pe.cubicol.android.alexanderfleming.R

/**
 * 0 opens a new message draft, 1 opens notification settings, and any other value calls
 * subscribeFcm.
 */
class EmailMenuClickListener(
    private val activity: MainActivity,
    private val clickAction: Int
) : View.OnClickListener {


    override fun onClick(view: View) {
        when (clickAction) {
            0 -> {
                activity.run {
                    // HELD(issue 5): // The draft carries only the unread count, as text in the second field. For
                    // HELD(issue 5): // example, 3 unread gives "3". Every other field is empty and the flag is
                    // HELD(issue 5): // false.
                    // HELD(issue 5): val emailView = EmailView(
                    // HELD(issue 5):     "",
                    // HELD(issue 5):     myViewModel.repository.unreadCount().toString(),
                    // HELD(issue 5):     "", "", "", "", "", "", "", "", "", "", "", "", false
                    // HELD(issue 5): )
                    // HELD(issue 5): val extras = bundleOf(
                    // HELD(issue 5):     "isNewMessageBundle" to true,
                    // HELD(issue 5):     "EmailBundleKey" to emailView,
                    // HELD(issue 5):     "isNewMessageBundle" to true
                    // HELD(issue 5): )
                    // HELD(issue 5): // Navigation happens before the left drawer closes and unlocks.
                    // HELD(issue 5): navController.navigate(
                    // HELD(issue 5):     R.id.composeReplyFragment,
                    // HELD(issue 5):     extras
                    // HELD(issue 5): )
                    // HELD(issue 5): closeDrawerAndUnlockLeft()
                }
            }
            1 -> {
                activity.run {
                    navController.navigate(R.id.configNotFragment)
                    closeDrawerAndUnlockRight()
                    // Replaces the default transition with a slide for this screen change.
                    overridePendingTransition(
                        R.anim.transition_slide_right_in,
                        R.anim.transition_slide_left_out
                    )
                }
            }
            else -> {
                activity.run {
                    subscribeFcm()
                }
            }
        }
    }

}
