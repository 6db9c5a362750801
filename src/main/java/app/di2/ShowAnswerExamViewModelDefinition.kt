/*
 * Builds ShowAnswerExamViewModel from two arguments resolved by type from p1, in constructor
 * order. The call throws if either type has no definition, and p2 is unused.
 */
package app.di2

import app.exam.ShowAnswerExamViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ShowAnswerExamViewModelDefinition : Function2<Scope, ParametersHolder, ShowAnswerExamViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ShowAnswerExamViewModel {
        return ShowAnswerExamViewModel(
            p1.get()/* GetShowAnswerExamUseCase */,
            p1.get()
        )
    }
}
