/*
 * Builds ReviewRepository.Impl from the client bound to the SERVICE qualifier and a config
 * resolved by type.
 */
package app.di

import app.repository.ReviewRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

private val ReviewRepositoryFactory = { scope: Scope, _: ParametersHolder ->
    ReviewRepository.Impl(
        client = scope.get(named("SERVICE")),
        config = scope.get(),
    )
}
