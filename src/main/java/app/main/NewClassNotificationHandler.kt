/*
 * Shows a NotClassBottomSheet on the activity's fragment manager only when the value is exactly
 * "M"; null, lowercase "m" or any other string shows nothing.
 */
package app.main

import pe.com.priririo.cubicol.features.dialog.newClassNotification.NotClassBottomSheet
import pe.com.priririo.cubicol.features.ui.main.MainActivity

internal class NewClassNotificationHandler(private val activity: MainActivity) :
    Function1<String?, Unit> {
    override fun invoke(notification: String?) {
        if (notification != null && notification == "M") {
            NotClassBottomSheet().show(
                activity.supportFragmentManager, "MY_NEW_CLASS_NOT_DIALOG_FRAGMENT"
            )
        }
    }
}
