package app.di2

import app.qualification.handlers.GradeStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GradeStoreDefinition : Function2<Scope, ParametersHolder, GradeStore> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GradeStore {
        // Each get() takes its type from the constructor parameter in its position.
        return GradeStore(p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
    }
}
