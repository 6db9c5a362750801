package app.di

import gg.Gateway
import dd.Scope
import ad.ParametersHolder

/**
 * Parameters are ignored; the user session is resolved from the scope.
 */
internal object GatewayFactory : Function2<Scope, ParametersHolder, Gateway> by {
    scope: Scope,
    _: ParametersHolder
    ->
    Gateway(userSession = scope.get())
}
