package app.di

import bd.Qualifier2
import dd.Scope
import ad.ParametersHolder
import ng.PrimaryServices

/**
 * The client is looked up under "SERVICE" and must match that qualifier's binding.
 */
internal object ServiceFactoryPrimary : Function2<Scope, ParametersHolder, PrimaryServices> by {
    scope: Scope,
    _: ParametersHolder
    ->
    PrimaryServices.Impl(client = scope.get(Qualifier2("SERVICE")), config = scope.get())
}
