package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import network.Config
import remote.ContentRemoteSource
import retrofit2.Retrofit

internal object ServiceQualifiedThirdDefinition : Function2<Scope, ParametersHolder, ContentRemoteSource.Impl> {
	/**
	 * ContentRemoteSource uses the "SERVICE" Retrofit, not the "TOKEN" one that TokenRemoteSource
	 * uses.
	 */
	override fun invoke(p1: Scope, p2: ParametersHolder): ContentRemoteSource.Impl =
			ContentRemoteSource.Impl(p1.get<Retrofit>(qualifier("SERVICE")), p1.get<Config>())
}
