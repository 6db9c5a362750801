package app.di

import config.Config
import datasource.AuthDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object QualifiedAuthServiceDefinition : (Scope, ParametersHolder) -> AuthDataSource.Impl {
    /**
     * AuthDataSource receives the retrofit2.Retrofit bound to "SERVICE" and the unqualified Config.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthDataSource.Impl = AuthDataSource.Impl(scope.get<Retrofit>(named("SERVICE")), scope.get<Config>())
}
