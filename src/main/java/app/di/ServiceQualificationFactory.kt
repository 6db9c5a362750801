package app.di

import config.Config
import service.SessionServiceQualified

/**
 * Unlike the other session services, this one takes the "SERVICE_QUALIFICATION" client, not
 * "SERVICE".
 */
object ServiceQualificationFactory : Function2<dd.b_2, ad.a_2, Any> {
    override fun invoke(scope: dd.b_2, args: ad.a_2): Any =
        SessionServiceQualified.Impl(
            client = scope.a(null, sj.d0_2::class, bd.b_2("SERVICE_QUALIFICATION")),
            initialToken = scope.a(null, Config::class, null),
        )
}
