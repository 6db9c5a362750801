/*
 * Turns every false from a flow into a session-expired dialog that cannot be dismissed; values are
 * read as Boolean, and true shows nothing.
 */
package pe.com.priririo.cubicol.features.ui.main

import kotlinx.coroutines.flow.FlowCollector
import mainscreen.SessionExpiredAction
import sessionexpired.SessionExpiredDialogFragment

class SessionExpiredCollector<T>(val activity: MainActivity) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (!(value as Boolean))
            SessionExpiredDialogFragment(SessionExpiredAction(activity))
                .apply {
                    isCancelable = false
                }.show(activity.supportFragmentManager, "SESSION_EXPIRED_DIALOG_FRAGMENT")
    }
}
