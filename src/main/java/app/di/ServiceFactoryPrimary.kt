/*
 * Builds PrimaryServices.Impl from the client registered under the SERVICE qualifier and an
 * unqualified config, both resolved from the scope.
 */
package app.di

import ng.PrimaryServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ServiceFactoryPrimary : Function2<Scope, ParametersHolder, PrimaryServices> by {
    scope: Scope,
    _: ParametersHolder
    ->
    PrimaryServices.Impl(client = scope.get(named("SERVICE")), config = scope.get())
}
