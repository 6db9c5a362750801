package app.di

import bd.Qualifier2
import dd.Scope
import ad.ParametersHolder
import ng.ThirdServices

/**
 * Same "SERVICE" qualifier as the others; renaming that binding affects all three.
 */
internal object ThirdServiceFactory : Function2<Scope, ParametersHolder, ThirdServices> by {
    scope: Scope,
    _: ParametersHolder
    ->
    ThirdServices.Impl(client = scope.get(Qualifier2("SERVICE")), config = scope.get())
}
