/*
 * Builds a ServiceBridge for Koin from the ConnectionFactory and Transport resolved in the given
 * scope.
 */
package app.di

import kf.Transport
import ng.ConnectionFactory
import qg.ServiceBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceBridgeDefinition {
    /**
     * Follows the Koin definition shape: takes the scope and call parameters and returns the built
     * object as Any.
     */
    operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val factory = scope.get(qualifier = null, clazz = ConnectionFactory::class) as ConnectionFactory
        val transport = scope.get(qualifier = null, clazz = Transport::class) as Transport
        return ServiceBridge(factory, transport)
    }
}
