package app.di

import config.Config
import datasource.RepositoryDataSource

object QualifiedRepositoryServiceDefinition : (dd.b_2, ad.a_2) -> RepositoryDataSource.Impl {
    /**
     * Needs the sj.d0_2 registered under "SERVICE"; an unqualified sj.d0_2 is not used here.
     */
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): RepositoryDataSource.Impl = RepositoryDataSource.Impl(scope.a<sj.d0_2>(null, sj.d0_2::class, bd.b_2("SERVICE")), scope.a<Config>(null, Config::class, null))
}
