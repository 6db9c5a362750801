/*
 * Builds a CatalogRemoteSource.Impl from the Retrofit instance registered under the "SERVICE"
 * qualifier and the shared Config, both resolved from the Koin scope; no parameters are used.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import network.Config
import remote.CatalogRemoteSource
import retrofit2.Retrofit

internal object CatalogRemoteSourceDefinition : Function2<Scope, ParametersHolder, CatalogRemoteSource.Impl> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): CatalogRemoteSource.Impl =
			CatalogRemoteSource.Impl(scope.get<Retrofit>(qualifier("SERVICE")), scope.get<Config>())
}
