/*
 * Builds MyCalendarViewModel, resolving both constructor arguments by type from p1 on every call.
 * p2 is never read.
 */
package app.di2

import calendar.MyCalendarViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MyCalendarViewModelDefinition : Function2<Scope, ParametersHolder, MyCalendarViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MyCalendarViewModel {
        return MyCalendarViewModel(p1.get(), p1.get())
    }
}
