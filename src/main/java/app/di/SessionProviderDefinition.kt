/*
 * Builds a SessionProvider around the UserSession resolved from the Koin scope; parameters are
 * ignored.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import provider.SessionProvider
import session.UserSession

internal object SessionProviderDefinition : Function2<Scope, ParametersHolder, SessionProvider> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): SessionProvider =
			SessionProvider(scope.get<UserSession>())
}
