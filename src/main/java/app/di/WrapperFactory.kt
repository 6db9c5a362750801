package app.di

import dd.Scope
import ad.ParametersHolder
import qg.Wrapper

/**
 * Parameters are ignored; api is resolved from the scope by type alone.
 */
internal object WrapperFactory : Function2<Scope, ParametersHolder, Wrapper> by {
    scope: Scope,
    _: ParametersHolder
    ->
    Wrapper(api = scope.get())
}
