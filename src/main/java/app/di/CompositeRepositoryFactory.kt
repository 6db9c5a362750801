package app.di

import remote.RemoteSource
import repository.CompositeRepository
import service.LocalStore

/**
 * Builds a CompositeRepository from whatever LocalStore and RemoteSource the scope already holds.
 */
object CompositeRepositoryFactory : Function2<dd.b_2, ad.a_2, Any> {
    override fun invoke(scope: dd.b_2, args: ad.a_2): Any = CompositeRepository(
        localStore = scope.a(null, LocalStore::class, null),
        remoteSource = scope.a(null, RemoteSource::class, null),
    )
}
