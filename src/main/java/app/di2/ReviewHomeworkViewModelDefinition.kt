package app.di2

import app.homework.ReviewHomeworkViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the delivered-answer screen's view model: edit-homework and download use cases, session. */
object ReviewHomeworkViewModelDefinition : Function2<Scope, ParametersHolder, ReviewHomeworkViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ReviewHomeworkViewModel =
        ReviewHomeworkViewModel(p1.get(), p1.get(), p1.get())
}
