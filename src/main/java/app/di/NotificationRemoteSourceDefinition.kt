/*
 * Builds a NotificationRemoteSource.Impl from the Retrofit instance registered under the "SERVICE"
 * qualifier and the shared Config, both looked up in the Koin scope; the parameters holder is not
 * consulted.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import network.Config
import remote.NotificationRemoteSource
import retrofit2.Retrofit

internal object NotificationRemoteSourceDefinition : Function2<Scope, ParametersHolder, NotificationRemoteSource.Impl> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationRemoteSource.Impl =
			NotificationRemoteSource.Impl(scope.get<Retrofit>(qualifier("SERVICE")), scope.get<Config>())
}
