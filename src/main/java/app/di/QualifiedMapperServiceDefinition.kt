/*
 * Koin definition producing MapperDataSource.Impl from two scope lookups; parameters are ignored,
 * and a missing qualified Retrofit or Config definition makes get throw rather than return null.
 */
package app.di

import config.Config
import datasource.MapperDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object QualifiedMapperServiceDefinition : (Scope, ParametersHolder) -> MapperDataSource.Impl {
    /**
     * MapperDataSource takes the "SERVICE"-qualified retrofit2.Retrofit and the unqualified Config.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MapperDataSource.Impl = MapperDataSource.Impl(scope.get<Retrofit>(named("SERVICE")), scope.get<Config>())
}
