package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import network.Config
import remote.HistoryRemoteSource
import retrofit2.Retrofit

internal object ServiceQualifiedFifthDefinition : Function2<Scope, ParametersHolder, HistoryRemoteSource.Impl> {
	/**
	 * History source shares the "SERVICE" Retrofit, so it gets that instance's base URL and
	 * client.
	 */
	override fun invoke(p1: Scope, p2: ParametersHolder): HistoryRemoteSource.Impl =
			HistoryRemoteSource.Impl(p1.get<Retrofit>(qualifier("SERVICE")), p1.get<Config>())
}
