/*
 * Builds TokenServices.Impl from the scope, taking its client from the TOKEN qualifier rather than
 * SERVICE, plus the config.
 */
package app.di

import ng.TokenServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object TokenServiceFactory : Function2<Scope, ParametersHolder, TokenServices> by {
    scope: Scope,
    _: ParametersHolder
    ->
    TokenServices.Impl(client = scope.get(named("TOKEN")), config = scope.get())
}
