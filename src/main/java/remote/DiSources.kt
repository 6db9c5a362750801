/*
 * Declares the data sources the dependency definitions bind. Each Impl takes what its binding
 * supplies, a Retrofit instance with the network config or the storage repository, but declares no
 * members.
 */
package remote

import network.Config
import retrofit2.Retrofit
import storage.Repository

/** Types that only the app/di definitions build or resolve; nothing else in the app uses them. */
interface AccountSource

interface CertificateSource

interface DocumentSource

interface StatusSource

/**
 * The only source built from the storage repository rather than from Retrofit.
 */
interface CacheSource {
    class Impl(repository: Repository) : CacheSource
}

interface ContentRemoteSource {
    class Impl(retrofit: Retrofit, config: Config) : ContentRemoteSource
}

interface DeviceRemoteSource {
    class Impl(retrofit: Retrofit, config: Config) : DeviceRemoteSource
}

interface HistoryRemoteSource {
    class Impl(retrofit: Retrofit, config: Config) : HistoryRemoteSource
}

interface NotificationRemoteSource {
    class Impl(retrofit: Retrofit, config: Config) : NotificationRemoteSource
}

interface SettingsRemoteSource {
    class Impl(retrofit: Retrofit, config: Config) : SettingsRemoteSource
}

interface TokenRemoteSource {
    class Impl(retrofit: Retrofit, config: Config) : TokenRemoteSource
}
