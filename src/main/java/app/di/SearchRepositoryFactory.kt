/*
 * Builds SearchRepository.Impl with the SERVICE-qualified client and a config looked up by type.
 */
package app.di

import app.repository.SearchRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

private val SearchRepositoryFactory = { scope: Scope, _: ParametersHolder ->
    SearchRepository.Impl(
        client = scope.get(named("SERVICE")),
        config = scope.get(),
    )
}
