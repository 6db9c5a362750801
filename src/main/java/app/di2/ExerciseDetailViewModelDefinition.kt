package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.ExerciseDetailViewModel

/** Builds the exercise detail's view model (statement, files, teacher's answers, forum) from its use cases and the session. */
object ExerciseDetailViewModelDefinition : Function2<Scope, ParametersHolder, ExerciseDetailViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExerciseDetailViewModel = ExerciseDetailViewModel(p1.get(), p1.get(), p1.get())
}
