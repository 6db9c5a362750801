package app.schedule

import androidx.lifecycle.ViewModel
import session.UserSession

/** Keeps what the app is given locally for the session, such as the messaging token. */
class ScheduleLocalSource(val session: UserSession?) : ViewModel()
