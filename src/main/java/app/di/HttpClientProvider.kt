package app.di

import app.network.CookieInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the app's HTTP client.
 */
internal val HttpClientProvider = { scope: Scope, _: ParametersHolder ->
    val authInterceptor = scope.get<CookieInterceptor>()
    // A logging interceptor, a pool that keeps no idle connections,
    // connect and read timeouts, then the auth interceptor.
    val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
    logging.level = HttpLoggingInterceptor.Level.NONE
    val builder = OkHttpClient.Builder()
    builder.addInterceptor(logging)
    builder.connectionPool(ConnectionPool(0, 1L, TimeUnit.NANOSECONDS))
    builder.connectTimeout(60, TimeUnit.SECONDS)
    builder.readTimeout(60, TimeUnit.SECONDS)
    builder.addInterceptor(authInterceptor)
    builder.build()
}
