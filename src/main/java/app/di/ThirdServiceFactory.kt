/*
 * Resolves the SERVICE-qualified client and the config from the given scope and wraps them in
 * ThirdServices.Impl.
 */
package app.di

import ng.ThirdServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ThirdServiceFactory : Function2<Scope, ParametersHolder, ThirdServices> by {
    scope: Scope,
    _: ParametersHolder
    ->
    ThirdServices.Impl(client = scope.get(named("SERVICE")), config = scope.get())
}
