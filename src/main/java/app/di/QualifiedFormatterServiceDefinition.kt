/*
 * Koin definition producing FormatterDataSource.Impl from two scope lookups; parameters are
 * ignored, and if either the qualified Retrofit or Config has no definition, get throws instead of
 * returning null.
 */
package app.di

import config.Config
import datasource.FormatterDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object QualifiedFormatterServiceDefinition : (Scope, ParametersHolder) -> FormatterDataSource.Impl {
    /**
     * FormatterDataSource receives the retrofit2.Retrofit bound to "SERVICE" and the unqualified Config.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FormatterDataSource.Impl = FormatterDataSource.Impl(scope.get<Retrofit>(named("SERVICE")), scope.get<Config>())
}
