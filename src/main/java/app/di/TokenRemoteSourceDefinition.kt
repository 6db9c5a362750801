/*
 * Builds a TokenRemoteSource.Impl from the Retrofit instance under the "TOKEN" qualifier rather
 * than the "SERVICE" one used by the other remote sources, together with the shared Config.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import network.Config
import remote.TokenRemoteSource
import retrofit2.Retrofit

internal object TokenRemoteSourceDefinition : Function2<Scope, ParametersHolder, TokenRemoteSource.Impl> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): TokenRemoteSource.Impl =
			TokenRemoteSource.Impl(scope.get<Retrofit>(qualifier("TOKEN")), scope.get<Config>())
}
