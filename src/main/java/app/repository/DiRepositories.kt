/*
 * Declares twelve repository contracts, each an empty interface with a nested Impl class that
 * implements it. The first five Impls are built from a Retrofit client alone, and the last seven
 * take a Config as well.
 */
package app.repository

import config.Config
import retrofit2.Retrofit

/** Types that only the app/di definitions build or resolve; nothing else in the app uses them. */
interface BookmarkRepository {
    /**
     * client is a bare constructor parameter, not a val, and the class body is empty, so no Impl
     * here stores or uses its arguments once built.
     */
    class Impl(client: Retrofit) : BookmarkRepository
}

interface DraftRepository {
    class Impl(client: Retrofit) : DraftRepository
}

interface FavoriteRepository {
    class Impl(client: Retrofit) : FavoriteRepository
}

interface FilterRepository {
    class Impl(client: Retrofit) : FilterRepository
}

interface HistoryRepository {
    class Impl(client: Retrofit) : HistoryRepository
}

interface CatalogRepository {
    class Impl(client: Retrofit, config: Config) : CatalogRepository
}

interface CategoryRepository {
    class Impl(client: Retrofit, config: Config) : CategoryRepository
}

interface ContentRepository {
    class Impl(client: Retrofit, config: Config) : ContentRepository
}

interface MessageRepository {
    class Impl(client: Retrofit, config: Config) : MessageRepository
}

interface OrderRepository {
    class Impl(client: Retrofit, config: Config) : OrderRepository
}

interface ReviewRepository {
    class Impl(client: Retrofit, config: Config) : ReviewRepository
}

interface SearchRepository {
    class Impl(client: Retrofit, config: Config) : SearchRepository
}
