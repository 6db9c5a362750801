package app.di

import a5.o
import android.content.SharedPreferences
import r3.f
import session.UserSession
import kotlin.reflect.KClass

// Registers the secure preferences and the session store as singletons.
val securePrefsModule: zc.a_2 = o {
    // SecureRepositoryFactory looks SharedPreferences up by this same "securePrefs" name, so the
    // two must stay identical.
    val securePrefsQualifier = bd.b_2("securePrefs")
    val preferencesOptions = this.a(false)
    val scopeQualifier = this.a
    val secondaryTypes = emptyList<KClass<*>>()
    val kind = vc.c_2.Single
    val definitions = this.d
    f(
        definitions,
        vc.a_2(scopeQualifier, SharedPreferences::class, securePrefsQualifier, SecurePreferencesProvider, kind, secondaryTypes, preferencesOptions),
    )
    // Each definition gets its own options object instead of reusing the first one.
    val sessionOptions = this.a(false)
    f(
        definitions,
        vc.a_2(scopeQualifier, UserSession::class, null, SecureRepositoryFactory, kind, secondaryTypes, sessionOptions),
    )
}
