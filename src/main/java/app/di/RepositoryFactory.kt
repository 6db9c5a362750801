package app.di

import dd.Scope
import ad.ParametersHolder
import qg.Repository

/**
 * Both dependencies are resolved from the scope by type on every invocation.
 */
internal object RepositoryFactory : Function2<Scope, ParametersHolder, Repository> by {
    scope: Scope,
    _: ParametersHolder
    ->
    Repository(tokenService = scope.get(), store = scope.get())
}
