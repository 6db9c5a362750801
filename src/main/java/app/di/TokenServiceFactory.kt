package app.di

import bd.Qualifier2
import dd.Scope
import ad.ParametersHolder
import ng.TokenServices

/**
 * Uses the "TOKEN" client rather than "SERVICE", so both qualifiers need bindings.
 */
internal object TokenServiceFactory : Function2<Scope, ParametersHolder, TokenServices> by {
    scope: Scope,
    _: ParametersHolder
    ->
    TokenServices.Impl(client = scope.get(Qualifier2("TOKEN")), config = scope.get())
}
