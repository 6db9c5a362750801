/*
 * Builds BookmarkRepository.Impl with a client resolved by type alone, with no qualifier.
 */
package app.di

import app.repository.BookmarkRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private val BookmarkRepositoryFactory = { scope: Scope, _: ParametersHolder ->
    BookmarkRepository.Impl(client = scope.get())
}
