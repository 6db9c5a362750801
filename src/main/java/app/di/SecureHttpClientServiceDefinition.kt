package app.di

import config.Config
import datasource.SecureDataSource
import secure.UserSession

object SecureHttpClientServiceDefinition : (dd.b_2, ad.a_2) -> SecureDataSource.Impl {
    /**
     * Takes the "SERVICE"-qualified sj.d0_2 and Config like the other data sources, plus
     * UserSession.
     */
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): SecureDataSource.Impl = SecureDataSource.Impl(scope.a<sj.d0_2>(null, sj.d0_2::class, bd.b_2("SERVICE")), scope.a<Config>(null, Config::class, null), scope.a<UserSession>(null, UserSession::class, null))
}
