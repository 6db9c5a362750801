/*
 * Produces a Config wrapped around the ContextProvider resolved from the Koin scope, ignoring any
 * passed parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import network.Config
import platform.ContextProvider

internal object ConfigDefinition : Function2<Scope, ParametersHolder, Config> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Config =
			Config(scope.get<ContextProvider>())
}
