package app.di2

import app.homework.CalendarViewModelStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the delivered-answer screen's view model: edit-homework and download use cases, session. */
object CalendarViewModelStoreDefinition : Function2<Scope, ParametersHolder, CalendarViewModelStore> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CalendarViewModelStore =
        CalendarViewModelStore(p1.get(), p1.get(), p1.get())
}
