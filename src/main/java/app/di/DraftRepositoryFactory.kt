/*
 * Builds DraftRepository.Impl with a client looked up by type only, with no qualifier.
 */
package app.di

import app.repository.DraftRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val DraftRepositoryFactory = { scope: Scope, _: ParametersHolder ->
    DraftRepository.Impl(client = scope.get())
}
