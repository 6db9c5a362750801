/*
 * Builds LibraryViewModel with two arguments resolved by type from p1. It returns a new instance
 * per call and does not use p2.
 */
package app.di2

import oi.LibraryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LibraryViewModelDefinition : Function2<Scope, ParametersHolder, LibraryViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LibraryViewModel {
        return LibraryViewModel(p1.get(), p1.get()/* GetLibraryUseCase */)
    }
}
