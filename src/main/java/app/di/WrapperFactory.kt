/*
 * Builds a Wrapper around whatever api definition the Koin scope resolves and ignores the
 * parameters.
 */
package app.di

import qg.Wrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WrapperFactory : Function2<Scope, ParametersHolder, Wrapper> by {
    scope: Scope,
    _: ParametersHolder
    ->
    Wrapper(api = scope.get())
}
