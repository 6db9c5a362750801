package session

import android.content.SharedPreferences

/** The session over the app's private "SAMPLESCHOOL" preferences (see SecurePreferencesProvider). */
class SecurePrefsImpl(securePrefs: SharedPreferences) : UserSession(securePrefs)
