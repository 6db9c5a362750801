package app.di

import app.network.CookieInterceptor
import java.util.concurrent.TimeUnit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Провайдер HTTP-клиента.
 */
private val HttpClientProvider = { scope: Scope, _: ParametersHolder ->
    val authInterceptor = scope.get<CookieInterceptor>()
    // Логирующий перехватчик, пул без простаивающих соединений,
    // таймауты подключения и чтения, затем перехватчик авторизации.
    val logging = kc.b_2()
    logging.b = 1
    val builder = wb.y_2.a_2()
    builder.c.add(logging)
    builder.b = wb.k_2(0, 1L, TimeUnit.NANOSECONDS)
    val unit = TimeUnit.SECONDS
    builder.y = xb.c_2.b(unit)
    builder.z = xb.c_2.b(unit)
    builder.c.add(authInterceptor)
    wb.y_2(builder)
}
