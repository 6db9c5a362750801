/*
 * Creates a StatusRepository whose only dependency is the StatusSource resolved from the Koin
 * scope; the parameters holder is never read.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import remote.StatusSource
import repository.StatusRepository

internal object StatusRepositoryDefinition : Function2<Scope, ParametersHolder, StatusRepository> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): StatusRepository =
			StatusRepository(scope.get<StatusSource>())
}
