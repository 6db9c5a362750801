/*
 * Builds an EventDispatcher for Koin from the scope's EventBus and Logger, handing it back as Any.
 */
package app.di

import rf.Logger
import ng.EventBus
import qg.EventDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DispatcherDefinition {
    operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each cast after a lookup throws ClassCastException if the resolved object is not that
        // type.
        val bus = scope.get(qualifier = null, clazz = EventBus::class) as EventBus
        val logger = scope.get(qualifier = null, clazz = Logger::class) as Logger
        return EventDispatcher(bus, logger)
    }
}
