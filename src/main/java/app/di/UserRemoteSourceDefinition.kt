/*
 * Builds a UserRemoteSource.Impl from the Retrofit instance registered under the "SERVICE"
 * qualifier and the shared Config, both resolved from the Koin scope; parameters are not read.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import network.Config
import remote.UserRemoteSource
import retrofit2.Retrofit

internal object UserRemoteSourceDefinition : Function2<Scope, ParametersHolder, UserRemoteSource.Impl> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): UserRemoteSource.Impl =
			UserRemoteSource.Impl(scope.get<Retrofit>(qualifier("SERVICE")), scope.get<Config>())
}
