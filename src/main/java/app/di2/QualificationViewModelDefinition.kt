package app.di2

import app.qualification.handlers.QualificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object QualificationViewModelDefinition : Function2<Scope, ParametersHolder, QualificationViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): QualificationViewModel {
        // Each get() takes its type from the constructor parameter in its position.
        return QualificationViewModel(p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
    }
}
