/*
 * Builds a ScheduleViewModel for Koin, resolving its two constructor arguments by type from p1;
 * every call returns a new instance.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pe.com.priririo.cubicol.features.ui.school_timetable.ScheduleViewModel

object ScheduleViewModelDefinition : Function2<Scope, ParametersHolder, ScheduleViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ScheduleViewModel {
        return ScheduleViewModel(
            p1.get()/* GetScheduleUseCase */,
            p1.get()
        )
    }
}
