/*
 * Builds a UserSessionStore for Koin, resolving its single constructor argument by type from scope
 * p1 and ignoring p2.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import session.UserSessionStore

object UserSessionStoreDefinition : Function2<Scope, ParametersHolder, UserSessionStore> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UserSessionStore {
        return UserSessionStore(
            p1.get()
        )
    }
}
