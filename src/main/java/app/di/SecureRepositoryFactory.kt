package app.di

import android.content.SharedPreferences
import session.SecurePrefsImpl

object SecureRepositoryFactory : Function2<dd.b_2, ad.a_2, Any> {
    override fun invoke(scope: dd.b_2, args: ad.a_2): Any {
        // The qualifier must match the "securePrefs" name that securePrefsModule registers
        // SharedPreferences under.
        val securePrefs: SharedPreferences = scope.a(null, SharedPreferences::class, bd.b_2("securePrefs"))
        return SecurePrefsImpl(securePrefs)
    }
}
