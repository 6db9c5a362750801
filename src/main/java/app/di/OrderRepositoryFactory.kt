/*
 * Builds the order repository from the scope, taking the SERVICE-qualified client and the
 * unqualified config.
 */
package app.di

import app.repository.OrderRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Call parameters are ignored, and each get takes its type from the Impl parameter it fills.
 */
private val OrderRepositoryFactory = { scope: Scope, _: ParametersHolder ->
    OrderRepository.Impl(
        client = scope.get(named("SERVICE")),
        config = scope.get(),
    )
}
