/*
 * Builds CategoryRepository.Impl from the SERVICE-qualified client and a config resolved by type;
 * parameters are ignored.
 */
package app.di

import app.repository.CategoryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

private val CategoryRepositoryFactory = { scope: Scope, _: ParametersHolder ->
    CategoryRepository.Impl(
        client = scope.get(named("SERVICE")),
        config = scope.get(),
    )
}
