/*
 * Builds a TeacherProfileViewModel for Koin with three arguments resolved by type from p1; because
 * p2 is ignored, values passed with parametersOf never reach it.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import teacherprofile.TeacherProfileViewModel

object TeacherProfileViewModelDefinition : Function2<Scope, ParametersHolder, TeacherProfileViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TeacherProfileViewModel {
        return TeacherProfileViewModel(
            p1.get()/* GetTeacherProfileUseCase */,
            p1.get(),
            p1.get()
        )
    }
}
