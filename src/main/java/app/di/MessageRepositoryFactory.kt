/*
 * Builds MessageRepository.Impl using the client under the SERVICE qualifier and a config resolved
 * by type.
 */
package app.di

import app.repository.MessageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

private val MessageRepositoryFactory = { scope: Scope, _: ParametersHolder ->
    MessageRepository.Impl(
        client = scope.get(named("SERVICE")),
        config = scope.get(),
    )
}
