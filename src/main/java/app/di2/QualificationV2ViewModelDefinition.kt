package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pe.com.priririo.cubicol.features.ui.qualificationV2.QualificationV2ViewModel

/** The grades tab's view model (the appModule entry with no other claim on a grades model). */
object QualificationV2ViewModelDefinition : Function2<Scope, ParametersHolder, QualificationV2ViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): QualificationV2ViewModel {
        // Each get() takes its type from the constructor parameter in its position.
        return QualificationV2ViewModel(p1.get(), p1.get(), p1.get(), p1.get())
    }
}
