package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import remote.ResultSource
import repository.ResultRepository
import result.ResultMapper

internal object ResultRepositoryDefinition : Function2<Scope, ParametersHolder, ResultRepository> {
	/**
	 * ResultRepository is built from the ResultSource and ResultMapper resolved here.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): ResultRepository =
			ResultRepository(scope.get<ResultSource>(), scope.get<ResultMapper>())
}
