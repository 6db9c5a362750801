package app.di

import datasource.SessionDataSource
import repository.SessionRepository
import session.SessionMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionRepositoryDefinition : (Scope, ParametersHolder) -> SessionRepository {
    /**
     * SessionDataSource and SessionMapper are resolved unqualified; parameters are never read
     * here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionRepository = SessionRepository(scope.get<SessionDataSource>(), scope.get<SessionMapper>())
}
