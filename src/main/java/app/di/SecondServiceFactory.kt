package app.di

import bd.Qualifier2
import dd.Scope
import ad.ParametersHolder
import ng.SecondServices

/**
 * Shares the "SERVICE" client qualifier with the primary and third services.
 */
internal object SecondServiceFactory : Function2<Scope, ParametersHolder, SecondServices> by {
    scope: Scope,
    _: ParametersHolder
    ->
    SecondServices.Impl(client = scope.get(Qualifier2("SERVICE")), config = scope.get())
}
