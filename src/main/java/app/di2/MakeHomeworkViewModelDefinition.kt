package app.di2

import app.homework.MakeHomeworkViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the homework writing screen's view model from its use case and the session. */
object MakeHomeworkViewModelDefinition : Function2<Scope, ParametersHolder, MakeHomeworkViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MakeHomeworkViewModel =
        MakeHomeworkViewModel(p1.get(), p1.get())
}
