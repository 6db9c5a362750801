package app.di

object RetrofitClientFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, args: org.koin.core.parameter.ParametersHolder): Any {
        // The OkHttpClient is resolved first, so a missing registration fails before any
        // building.
        val okHttpClient: okhttp3.OkHttpClient = scope.get()
        val builder = retrofit2.Retrofit.Builder()
        // The base URL ends in '/', so relative paths resolve beneath /principal/.
        builder.baseUrl("https://service.example/principal/")
        // Both factories go into the builder's converter list, in this order.
        builder.addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(com.google.gson.Gson()))
        builder.client(okHttpClient)
        return builder.build()
    }
}
