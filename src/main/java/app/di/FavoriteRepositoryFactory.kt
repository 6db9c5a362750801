/*
 * Builds FavoriteRepository.Impl with a client resolved by type, without the SERVICE qualifier.
 */
package app.di

import app.repository.FavoriteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val FavoriteRepositoryFactory = { scope: Scope, _: ParametersHolder ->
    FavoriteRepository.Impl(client = scope.get())
}
