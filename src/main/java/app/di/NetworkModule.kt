package app.di

import app.network.CookieInterceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

// The app's network: one OkHttp client (session headers and cookie) and the Retrofit instances
// the data sources ask for by name, all on the session's server URL.
val NetworkModule = module {
    single { CookieInterceptor(get()) }
    single<OkHttpClient> { HttpClientProvider(this, it) }
    single<Retrofit>(named("SERVICE")) { RetrofitServiceDefinition(this, it) }
    single<Retrofit>(named("SERVICE_QUALIFICATION")) { RetrofitServiceDefinition(this, it) }
    single<Retrofit>(named("TOKEN")) { RetrofitClientDefinition(this, it) }
}
