/*
 * Builds an EventSource for Koin from the Dispatcher and Mapper resolved in the given scope.
 */
package app.di

import fg.Mapper
import ng.Dispatcher
import qg.EventSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EventSourceDefinition {
    operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Koin fails the lookup here if the scope has no binding for Dispatcher.
        val dispatcher = scope.get(qualifier = null, clazz = Dispatcher::class) as Dispatcher
        val mapper = scope.get(qualifier = null, clazz = Mapper::class) as Mapper
        return EventSource(dispatcher, mapper)
    }
}
