package app.di

import config.Config
import datasource.UseCaseDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object QualifiedUseCaseDefinition : (Scope, ParametersHolder) -> UseCaseDataSource.Impl {
    /**
     * UseCaseDataSource gets the retrofit2.Retrofit bound to "SERVICE" and the unqualified Config.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UseCaseDataSource.Impl = UseCaseDataSource.Impl(scope.get<Retrofit>(named("SERVICE")), scope.get<Config>())
}
