package app.di

import config.Config
import datasource.SyncDataSource

object QualifiedSyncServiceDefinition : (dd.b_2, ad.a_2) -> SyncDataSource.Impl {
    /**
     * SyncDataSource receives the "SERVICE"-qualified sj.d0_2 and the unqualified Config.
     */
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): SyncDataSource.Impl = SyncDataSource.Impl(scope.a<sj.d0_2>(null, sj.d0_2::class, bd.b_2("SERVICE")), scope.a<Config>(null, Config::class, null))
}
