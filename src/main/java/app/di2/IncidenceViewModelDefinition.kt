/*
 * Builds an IncidenceViewModel for Koin; the inferred type of each of the three constructor slots
 * decides what p1 looks up, and p2 is ignored.
 */
package app.di2

import wh.IncidenceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IncidenceViewModelDefinition : Function2<Scope, ParametersHolder, IncidenceViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): IncidenceViewModel {
        return IncidenceViewModel(
            p1.get()/* GetIncidenceUseCase */,
            p1.get(),
            p1.get()
        )
    }
}
