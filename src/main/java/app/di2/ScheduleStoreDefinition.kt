package app.di2

import calendar.ScheduleStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ScheduleStoreDefinition : Function2<Scope, ParametersHolder, ScheduleStore> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ScheduleStore {
        return ScheduleStore(p1.get(), p1.get())
    }
}
