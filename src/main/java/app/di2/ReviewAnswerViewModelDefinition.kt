package app.di2

import app.homework.ReviewAnswerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the teacher's review screen's view model: show and download use cases, mapper, session. */
object ReviewAnswerViewModelDefinition : Function2<Scope, ParametersHolder, ReviewAnswerViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ReviewAnswerViewModel =
        ReviewAnswerViewModel(p1.get(), p1.get(), p1.get(), p1.get())
}
