package app.di

import config.Config
import datasource.ApiDataSource

object QualifiedApiServiceDefinition : (dd.b_2, ad.a_2) -> ApiDataSource.Impl {
    /**
     * Resolves the "SERVICE"-qualified sj.d0_2 and the unqualified Config for ApiDataSource.
     */
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): ApiDataSource.Impl = ApiDataSource.Impl(scope.a<sj.d0_2>(null, sj.d0_2::class, bd.b_2("SERVICE")), scope.a<Config>(null, Config::class, null))
}
