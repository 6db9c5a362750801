package app.di

import dd.Scope
import ad.ParametersHolder
import pg.UserSession
import qf.DefaultRepository
import qf.Repository

object RepositoryDefinition {
    operator fun invoke(scope: Scope, parameters: ParametersHolder): Repository {
        // UserSession must be resolvable here; coreModule registers no UserSession binding.
        val session = scope.get(qualifier = null, clazz = UserSession::class) as UserSession
        return DefaultRepository(session)
    }
}
