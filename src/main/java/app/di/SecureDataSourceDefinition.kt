package app.di

import config.Config
import datasource.SecureDataSource
import session.UserSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object SecureDataSourceDefinition : (Scope, ParametersHolder) -> SecureDataSource.Impl {
    /**
     * Takes the "SERVICE"-qualified retrofit2.Retrofit and Config like the other data sources, plus
     * UserSession.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SecureDataSource.Impl = SecureDataSource.Impl(scope.get<Retrofit>(named("SERVICE")), scope.get<Config>(), scope.get<UserSession>())
}
