/*
 * Builds a ClientService for Koin from the ClientFactory and Codec resolved in the given scope.
 */
package app.di

import kf.Codec
import ng.ClientFactory
import qg.ClientService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClientServiceFactory {
    operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Both lookups are unqualified, so each type needs a default binding in the scope.
        val factory = scope.get(qualifier = null, clazz = ClientFactory::class) as ClientFactory
        val codec = scope.get(qualifier = null, clazz = Codec::class) as Codec
        return ClientService(factory, codec)
    }
}
