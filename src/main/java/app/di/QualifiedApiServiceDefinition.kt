/*
 * Koin definition producing ApiDataSource.Impl; because the Retrofit lookup is qualified, only a
 * Retrofit declared under that exact name satisfies it, and a missing definition makes get throw.
 */
package app.di

import config.Config
import datasource.ApiDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object QualifiedApiServiceDefinition : (Scope, ParametersHolder) -> ApiDataSource.Impl {
    /**
     * Resolves the "SERVICE"-qualified retrofit2.Retrofit and the unqualified Config for ApiDataSource.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiDataSource.Impl = ApiDataSource.Impl(scope.get<Retrofit>(named("SERVICE")), scope.get<Config>())
}
