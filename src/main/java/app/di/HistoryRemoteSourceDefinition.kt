/*
 * Builds a HistoryRemoteSource.Impl from the Retrofit instance registered under the "SERVICE"
 * qualifier and the shared Config, both resolved from the Koin scope; parameters are unused.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import network.Config
import remote.HistoryRemoteSource
import retrofit2.Retrofit

internal object HistoryRemoteSourceDefinition : Function2<Scope, ParametersHolder, HistoryRemoteSource.Impl> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): HistoryRemoteSource.Impl =
			HistoryRemoteSource.Impl(scope.get<Retrofit>(qualifier("SERVICE")), scope.get<Config>())
}
