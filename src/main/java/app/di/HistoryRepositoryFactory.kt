/*
 * Builds HistoryRepository.Impl with a client resolved by type, not the SERVICE-qualified one.
 */
package app.di

import app.repository.HistoryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val HistoryRepositoryFactory = { scope: Scope, _: ParametersHolder ->
    HistoryRepository.Impl(client = scope.get())
}
