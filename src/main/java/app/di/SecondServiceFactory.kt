/*
 * Builds SecondServices.Impl from the scope, which must hold a client under the SERVICE qualifier
 * and an unqualified config.
 */
package app.di

import ng.SecondServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SecondServiceFactory : Function2<Scope, ParametersHolder, SecondServices> by {
    scope: Scope,
    _: ParametersHolder
    ->
    SecondServices.Impl(client = scope.get(named("SERVICE")), config = scope.get())
}
