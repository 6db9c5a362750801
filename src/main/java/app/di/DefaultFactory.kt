package app.di

import dd.Scope
import ad.ParametersHolder
import xf.DefaultService

/**
 * Uses neither scope nor parameters; each call constructs a new instance.
 */
internal object DefaultFactory : Function2<Scope, ParametersHolder, DefaultService> by {
    _: Scope,
    _: ParametersHolder
    ->
    DefaultService()
}
