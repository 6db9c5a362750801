/*
 * Builds the Retrofit client: its base URL is taken from the UserSession's server URL, and its
 * requests go through the OkHttpClient resolved from the Koin scope.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import session.UserSession
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object RetrofitServiceDefinition : Function2<Scope, ParametersHolder, Retrofit> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
		val session = scope.get<UserSession>()
		val okHttpClient = scope.get<OkHttpClient>()
		return Retrofit.Builder()
				.baseUrl(session.serverUrl())
				.addConverterFactory(ScalarsConverterFactory.create())
				.addConverterFactory(GsonConverterFactory.create(Gson()))
				.client(okHttpClient)
				.build()
	}
}
