/*
 * Builds ScheduleLocalSource from its one dependency, resolved by type from p1. Whether the
 * instance is shared depends on how this is registered.
 */
package app.di2

import app.schedule.ScheduleLocalSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ScheduleLocalSourceDefinition : Function2<Scope, ParametersHolder, ScheduleLocalSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ScheduleLocalSource {
        return ScheduleLocalSource(p1.get())
    }
}
