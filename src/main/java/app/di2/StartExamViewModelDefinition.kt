/*
 * Builds StartExamViewModel with no dependencies, so nothing is resolved from p1 and p2 is
 * ignored. Every call returns a new instance.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pe.com.priririo.cubicol.features.ui.galriTia.webViewExam.StartExamViewModel

object StartExamViewModelDefinition : Function2<Scope, ParametersHolder, StartExamViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): StartExamViewModel {
        return StartExamViewModel()
    }
}
