package app.di

object RetrofitClientFactory : Function2<dd.b_2, ad.a_2, Any> {
    override fun invoke(scope: dd.b_2, args: ad.a_2): Any {
        // The wb.y_2 client is resolved first, so a missing registration fails before any
        // building.
        val okHttpClient: wb.y_2 = scope.a(null, wb.y_2::class, null)
        val builder = sj.d0_2.b_2()
        // The base URL ends in '/', so relative paths resolve beneath /principal/.
        builder.a("https://service.example/principal/")
        // Both factories go into the builder's converter list, in this order.
        val converterFactories = builder.d
        converterFactories.add(uj.b_2())
        converterFactories.add(tj.a_2(h9.i_2()))
        builder.b = okHttpClient
        return builder.b()
    }
}
