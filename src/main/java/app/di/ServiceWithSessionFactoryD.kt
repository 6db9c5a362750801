package app.di

import config.Config
import service.SessionServiceD

/**
 * Builds a SessionServiceD.Impl from the "SERVICE"-qualified client and the registered Config.
 */
object ServiceWithSessionFactoryD : Function2<dd.b_2, ad.a_2, Any> {
    override fun invoke(scope: dd.b_2, args: ad.a_2): Any =
        SessionServiceD.Impl(
            client = scope.a(null, sj.d0_2::class, bd.b_2("SERVICE")),
            initialToken = scope.a(null, Config::class, null),
        )
}
