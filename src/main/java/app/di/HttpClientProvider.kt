package app.di

import app.network.CookieInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Провайдер HTTP-клиента.
 */
internal val HttpClientProvider = { scope: Scope, _: ParametersHolder ->
    val authInterceptor = scope.get<CookieInterceptor>()
    // Логирующий перехватчик, пул без простаивающих соединений,
    // таймауты подключения и чтения, затем перехватчик авторизации.
    val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
    logging.level = HttpLoggingInterceptor.Level.NONE
    val builder = OkHttpClient.Builder()
    builder.addInterceptor(logging)
    builder.connectionPool(ConnectionPool(0, 1L, TimeUnit.NANOSECONDS))
    val unit = TimeUnit.SECONDS
    builder.connectTimeout(60, unit)
    builder.readTimeout(60, unit)
    builder.addInterceptor(authInterceptor)
    builder.build()
}
