/*
 * Builds a new DefaultService on every call and ignores both the Koin scope and the parameters.
 */
package app.di

import xf.DefaultService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultServiceFactory : Function2<Scope, ParametersHolder, DefaultService> by {
    _: Scope,
    _: ParametersHolder
    ->
    DefaultService()
}
