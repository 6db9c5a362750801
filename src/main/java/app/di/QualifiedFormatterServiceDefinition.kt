package app.di

import config.Config
import datasource.FormatterDataSource

object QualifiedFormatterServiceDefinition : (dd.b_2, ad.a_2) -> FormatterDataSource.Impl {
    /**
     * FormatterDataSource receives the sj.d0_2 bound to "SERVICE" and the unqualified Config.
     */
    override fun invoke(scope: dd.b_2, parameters: ad.a_2): FormatterDataSource.Impl = FormatterDataSource.Impl(scope.a<sj.d0_2>(null, sj.d0_2::class, bd.b_2("SERVICE")), scope.a<Config>(null, Config::class, null))
}
