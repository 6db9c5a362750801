/*
 * Builds CatalogRepository.Impl from the client registered under the SERVICE qualifier and a
 * config resolved by type.
 */
package app.di

import app.repository.CatalogRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

private val CatalogRepositoryFactory = { scope: Scope, _: ParametersHolder ->
    CatalogRepository.Impl(
        client = scope.get(named("SERVICE")),
        config = scope.get(),
    )
}
