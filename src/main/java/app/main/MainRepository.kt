package app.main

import session.UserSession

/** What the main screen's handlers read besides the server: the unread pushes and the school colour. */
class MainRepository(private val session: UserSession) {
    var unread = 0

    fun unreadCount(): Int = unread

    /** The colour of the new-version dialog's button: the school's colour, else the app's. */
    fun newVersionDialogData(): String = session.getPrimaryColor().ifEmpty { "#1565C0" }
}
