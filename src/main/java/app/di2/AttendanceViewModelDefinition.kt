/*
 * Builds AttendanceViewModel for Koin, resolving all three constructor arguments by type from p1
 * and ignoring p2.
 */
package app.di2

import attendance.AttendanceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AttendanceViewModelDefinition : Function2<Scope, ParametersHolder, AttendanceViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AttendanceViewModel {
        return AttendanceViewModel(p1.get(), p1.get(), p1.get())
    }
}
