package app.di

import config.Config
import service.SessionServiceB

/**
 * Builds a SessionServiceB.Impl from the "SERVICE"-qualified client and the registered Config.
 */
object ServiceWithSessionFactoryB : Function2<dd.b_2, ad.a_2, Any> {
    override fun invoke(scope: dd.b_2, args: ad.a_2): Any =
        SessionServiceB.Impl(
            client = scope.a(null, sj.d0_2::class, bd.b_2("SERVICE")),
            initialToken = scope.a(null, Config::class, null),
        )
}
