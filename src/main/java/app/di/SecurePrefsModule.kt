package app.di

import android.content.SharedPreferences
import org.koin.core.qualifier.named
import org.koin.dsl.module
import session.UserSession

// Registers the secure preferences and the session store as singletons.
val securePrefsModule = module {
    // UserSessionFactory looks SharedPreferences up by this same "securePrefs" name, so the
    // two must stay identical.
    val securePrefsQualifier = named("securePrefs")
    single(securePrefsQualifier) { SecurePreferencesProvider(this, it) as SharedPreferences }
    single { UserSessionFactory(this, it) as UserSession }
}
