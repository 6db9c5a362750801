/*
 * Builds a SettingsRemoteSource.Impl from the Retrofit instance registered under the "SERVICE"
 * qualifier and the shared Config; both are resolved from the Koin scope and parameters go unused.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import network.Config
import remote.SettingsRemoteSource
import retrofit2.Retrofit

internal object SettingsRemoteSourceDefinition : Function2<Scope, ParametersHolder, SettingsRemoteSource.Impl> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsRemoteSource.Impl =
			SettingsRemoteSource.Impl(scope.get<Retrofit>(qualifier("SERVICE")), scope.get<Config>())
}
