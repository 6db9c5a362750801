package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import event.EventMapper
import remote.EventSource
import repository.EventRepository

internal object EventRepositoryDefinition : Function2<Scope, ParametersHolder, EventRepository> {
	/**
	 * EventRepository combines EventSource and EventMapper, both resolved from this scope.
	 */
	override fun invoke(p1: Scope, p2: ParametersHolder): EventRepository =
			EventRepository(p1.get<EventSource>(), p1.get<EventMapper>())
}
