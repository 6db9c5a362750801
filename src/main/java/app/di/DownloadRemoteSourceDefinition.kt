/*
 * Builds a DownloadRemoteSource.Impl from the Retrofit instance registered under the "SERVICE"
 * qualifier and the shared Config; both come from the Koin scope and the parameters holder is
 * ignored.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import network.Config
import remote.DownloadRemoteSource
import retrofit2.Retrofit

internal object DownloadRemoteSourceDefinition : Function2<Scope, ParametersHolder, DownloadRemoteSource.Impl> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadRemoteSource.Impl =
			DownloadRemoteSource.Impl(scope.get<Retrofit>(qualifier("SERVICE")), scope.get<Config>())
}
