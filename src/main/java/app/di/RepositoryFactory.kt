/*
 * Builds a Repository by resolving its token service and store from the Koin scope passed in.
 */
package app.di

import qg.Repository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryFactory : Function2<Scope, ParametersHolder, Repository> by {
    scope: Scope,
    _: ParametersHolder
    ->
    Repository(tokenService = scope.get(), store = scope.get())
}
