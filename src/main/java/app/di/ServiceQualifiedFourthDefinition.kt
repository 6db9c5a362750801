package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import network.Config
import remote.CatalogRemoteSource
import retrofit2.Retrofit

internal object ServiceQualifiedFourthDefinition : Function2<Scope, ParametersHolder, CatalogRemoteSource.Impl> {
	/**
	 * Catalog source: the "SERVICE"-qualified Retrofit plus Config; a missing qualifier makes
	 * resolution throw.
	 */
	override fun invoke(p1: Scope, p2: ParametersHolder): CatalogRemoteSource.Impl =
			CatalogRemoteSource.Impl(p1.get<Retrofit>(qualifier("SERVICE")), p1.get<Config>())
}
