/*
 * Koin definition that builds a Retrofit client whose base URL comes from UserSession and whose
 * HTTP calls go through the scope's OkHttpClient.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import session.UserSession

object RetrofitClientDefinition : (Scope, ParametersHolder) -> retrofit2.Retrofit {
    override fun invoke(scope: Scope, parameters: ParametersHolder): retrofit2.Retrofit {
        val userSession: UserSession = scope.get<UserSession>()
        val okHttpClient: okhttp3.OkHttpClient = scope.get<okhttp3.OkHttpClient>()
        val client: retrofit2.Retrofit.Builder = retrofit2.Retrofit.Builder()
        // Read once here, so a built Retrofit keeps this URL; Retrofit rejects a base URL whose
        // path does not end in a slash.
        client.baseUrl(userSession.getBaseUrl())
        // ScalarsConverterFactory is added before GsonConverterFactory, so it precedes it.
        client.addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
        client.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(com.google.gson.Gson()))
        client.client(okHttpClient)
        return client.build()
    }
}
