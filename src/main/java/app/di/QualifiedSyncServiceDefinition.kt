/*
 * Koin definition producing SyncDataSource.Impl from two scope lookups; parameters are ignored,
 * and a missing qualified Retrofit or Config definition makes get throw rather than return null.
 */
package app.di

import config.Config
import datasource.SyncDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object QualifiedSyncServiceDefinition : (Scope, ParametersHolder) -> SyncDataSource.Impl {
    /**
     * SyncDataSource receives the "SERVICE"-qualified retrofit2.Retrofit and the unqualified Config.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncDataSource.Impl = SyncDataSource.Impl(scope.get<Retrofit>(named("SERVICE")), scope.get<Config>())
}
