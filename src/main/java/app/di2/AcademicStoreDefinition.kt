package app.di2

import calendar.AcademicStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AcademicStoreDefinition : Function2<Scope, ParametersHolder, AcademicStore> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AcademicStore {
        return AcademicStore()
    }
}
