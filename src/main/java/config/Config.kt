package config

import session.UserSession

/** What the school's services take from the session on each call: the user's token. */
class Config(private val session: UserSession) {
    fun token(): String = session.getUserToken()
}
