/*
 * Builds CalendarViewModel with no dependencies. Each call returns a new instance, and p1 and p2
 * go unused.
 */
package app.di2

import calendar.CalendarViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CalendarViewModelDefinition : Function2<Scope, ParametersHolder, CalendarViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CalendarViewModel {
        return CalendarViewModel()
    }
}
