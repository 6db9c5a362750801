package app.di2

import attendance.AcademicRecordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AcademicRecordViewModelDefinition : Function2<Scope, ParametersHolder, AcademicRecordViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AcademicRecordViewModel {
        return AcademicRecordViewModel(p1.get(), p1.get(), p1.get())
    }
}
