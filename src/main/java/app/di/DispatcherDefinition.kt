package app.di

import dd.Scope
import ad.ParametersHolder
import rf.Logger
import ng.EventBus
import qg.EventDispatcher

object DispatcherDefinition {
    operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // EventBus must be resolvable from this scope when the dispatcher is first built.
        val bus = scope.get(qualifier = null, clazz = EventBus::class) as EventBus
        val logger = scope.get(qualifier = null, clazz = Logger::class) as Logger
        return EventDispatcher(bus, logger)
    }
}
