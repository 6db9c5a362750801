/*
 * Creates an EventRepository by resolving its EventSource and EventMapper from the Koin scope,
 * passing them in that order.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import event.EventMapper
import remote.EventSource
import repository.EventRepository

internal object EventRepositoryDefinition : Function2<Scope, ParametersHolder, EventRepository> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): EventRepository =
			EventRepository(scope.get<EventSource>(), scope.get<EventMapper>())
}
