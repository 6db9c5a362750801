package app.di

import config.Config
import datasource.RepositoryDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object QualifiedRepositoryServiceDefinition : (Scope, ParametersHolder) -> RepositoryDataSource.Impl {
    /**
     * Needs the retrofit2.Retrofit registered under "SERVICE"; an unqualified retrofit2.Retrofit is not used here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RepositoryDataSource.Impl = RepositoryDataSource.Impl(scope.get<Retrofit>(named("SERVICE")), scope.get<Config>())
}
