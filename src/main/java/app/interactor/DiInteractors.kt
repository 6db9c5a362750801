package app.interactor

import config.Config
import session.UserSession

/** Types that only the app/di definitions build or resolve; nothing else in the app uses them. */
class AccountService(session: UserSession, config: Config)

class DeviceService(session: UserSession)

class FilterService(session: UserSession)

class HistoryService(session: UserSession)

class LocationService(session: UserSession, config: Config)

class NotificationService(session: UserSession, config: Config)

class ProfileService(session: UserSession, config: Config)

class SessionService(session: UserSession, config: Config)

class SettingsService(session: UserSession, config: Config)
