package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import remote.ExamService
import repository.ExamRepository
import result.ExamMapper

internal object ExamRepositoryDefinition : Function2<Scope, ParametersHolder, ExamRepository> {
	/**
	 * ExamRepository is built from the ExamService and ExamMapper resolved here.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): ExamRepository =
			ExamRepository(scope.get<ExamService>(), scope.get<ExamMapper>())
}
