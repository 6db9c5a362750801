/*
 * Looks up the SharedPreferences registered under the "securePrefs" qualifier and wraps it in
 * SecurePrefsImpl. Resolution fails if no definition carries that name.
 */
package app.di

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import session.SecurePrefsImpl

object UserSessionFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, args: ParametersHolder): Any {
        val securePrefs: SharedPreferences = scope.get(named("securePrefs"))
        return SecurePrefsImpl(securePrefs)
    }
}
