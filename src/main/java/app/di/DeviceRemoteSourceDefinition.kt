/*
 * Builds a DeviceRemoteSource.Impl from the Retrofit instance registered under the "SERVICE"
 * qualifier and the shared Config, both resolved from the Koin scope; parameters go unused.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import network.Config
import remote.DeviceRemoteSource
import retrofit2.Retrofit

internal object DeviceRemoteSourceDefinition : Function2<Scope, ParametersHolder, DeviceRemoteSource.Impl> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): DeviceRemoteSource.Impl =
			DeviceRemoteSource.Impl(scope.get<Retrofit>(qualifier("SERVICE")), scope.get<Config>())
}
