/*
 * Builds ContentRepository.Impl, taking the client bound to the SERVICE qualifier and a config
 * found by type.
 */
package app.di

import app.repository.ContentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

private val ContentRepositoryFactory = { scope: Scope, _: ParametersHolder ->
    ContentRepository.Impl(
        client = scope.get(named("SERVICE")),
        config = scope.get(),
    )
}
