package repository

import app.main.MainService
import datasource.MessagingDataSource
import session.UserSession

/** The phone's push token and its subscription on the school server. */
class NotificationRepository(private val messaging: MessagingDataSource, private val service: MainService, private val session: UserSession) {
    /** Asks Firebase for the token and keeps it in the session. */
    suspend fun token(): String = messaging.token().also { session.saveToken(it) }

    /** Subscribes the stored token to the user's pushes; the server answers the topic. */
    suspend fun subscribe(key: String, flag: Boolean): String = service.subscribe(key, session.getFcmToken(), flag)
}
