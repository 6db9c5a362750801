package app.di

import secure.UserSession

object RetrofitClientDefinition : (dd.b_2, ad.a_2) -> sj.d0_2 {
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): sj.d0_2 {
        val userSession: UserSession = scope.a<UserSession>(null, UserSession::class, null)
        val okHttpClient: wb.y_2 = scope.a<wb.y_2>(null, wb.y_2::class, null)
        // Reads NetworkModule so that its file is initialized
        NetworkModule
        val client: sj.d0_2.b_2 = sj.d0_2.b_2()
        // The base URL is read once, so later session changes never reach this instance.
        client.a(userSession.getBaseUrl())
        val converterFactories = client.d
        // uj.b_2 is added before tj.a_2, so it precedes it in client.d.
        converterFactories.add(uj.b_2())
        converterFactories.add(tj.a_2(h9.i_2()))
        client.b = okHttpClient
        return client.b()
    }
}
