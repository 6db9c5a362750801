package app.schedule

import session.UserSession

/** The phone's own store of the session, where the push token lands. */
class ScheduleLocalSource(val session: UserSession?)
