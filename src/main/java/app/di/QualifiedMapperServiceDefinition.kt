package app.di

import config.Config
import datasource.MapperDataSource

object QualifiedMapperServiceDefinition : (dd.b_2, ad.a_2) -> MapperDataSource.Impl {
    /**
     * MapperDataSource takes the "SERVICE"-qualified sj.d0_2 and the unqualified Config.
     */
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): MapperDataSource.Impl = MapperDataSource.Impl(scope.a<sj.d0_2>(null, sj.d0_2::class, bd.b_2("SERVICE")), scope.a<Config>(null, Config::class, null))
}
