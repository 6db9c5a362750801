/*
 * Builds GalriTiaViewModel from four arguments, each resolved from p1 by its parameter's type. A
 * missing definition for any one makes the call throw, and p2 is unused.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pe.com.priririo.cubicol.features.ui.galriTia.GalriTiaViewModel

object GalriTiaViewModelDefinition : Function2<Scope, ParametersHolder, GalriTiaViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GalriTiaViewModel {
        return GalriTiaViewModel(
            p1.get()/* GetGalriTiaUseCase */,
            p1.get()/* GetShowAnswerExamUseCase */,
            p1.get()/* GetGalriTiaSelectUseCase */,
            p1.get()
        )
    }
}
