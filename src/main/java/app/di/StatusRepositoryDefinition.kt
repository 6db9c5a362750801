package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import remote.StatusSource
import repository.StatusRepository

internal object StatusRepositoryDefinition : Function2<Scope, ParametersHolder, StatusRepository> {
	/**
	 * StatusRepository takes only a source; no mapper is resolved here.
	 */
	override fun invoke(p1: Scope, p2: ParametersHolder): StatusRepository =
			StatusRepository(p1.get<StatusSource>())
}
