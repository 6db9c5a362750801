package app.di

import datasource.SessionDataSource
import repository.SessionRepository
import session.SessionMapper

object SessionRepositoryDefinition : (dd.b_2, ad.a_2) -> SessionRepository {
    /**
     * SessionDataSource and SessionMapper are resolved unqualified; parameters are never read
     * here.
     */
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): SessionRepository = SessionRepository(scope.a<SessionDataSource>(null, SessionDataSource::class, null), scope.a<SessionMapper>(null, SessionMapper::class, null))
}
