/*
 * Creates a ScheduleRepository from the ScheduleSource and ScheduleMapper resolved in the Koin
 * scope, passed in that constructor order.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import remote.ScheduleSource
import repository.ScheduleRepository
import schedule.ScheduleMapper

internal object ScheduleRepositoryDefinition : Function2<Scope, ParametersHolder, ScheduleRepository> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): ScheduleRepository =
			ScheduleRepository(scope.get<ScheduleSource>(), scope.get<ScheduleMapper>())
}
