/*
 * Builds a ContentRemoteSource.Impl from the Retrofit instance registered under the "SERVICE"
 * qualifier and the shared Config, both pulled from the Koin scope; parameters are not read.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import network.Config
import remote.ContentRemoteSource
import retrofit2.Retrofit

internal object ContentRemoteSourceDefinition : Function2<Scope, ParametersHolder, ContentRemoteSource.Impl> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): ContentRemoteSource.Impl =
			ContentRemoteSource.Impl(scope.get<Retrofit>(qualifier("SERVICE")), scope.get<Config>())
}
