/*
 * Builds FilterRepository.Impl with a client resolved from the scope by type, unqualified.
 */
package app.di

import app.repository.FilterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val FilterRepositoryFactory = { scope: Scope, _: ParametersHolder ->
    FilterRepository.Impl(client = scope.get())
}
