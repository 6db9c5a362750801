package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pe.com.priririo.cubicol.features.ui.virtual_classroom.ClassroomViewModel

/** Builds the classroom tab's view model from its use case and the session. */
object ClassroomViewModelDefinition : Function2<Scope, ParametersHolder, ClassroomViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ClassroomViewModel = ClassroomViewModel(p1.get(), p1.get())
}
