package app.di2

import mi.CourseDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This builds a CourseDetailViewModel, resolving all four arguments by type from p1 and ignoring
 * p2.
 */
object CourseDetailViewModelDefinition : Function2<Scope, ParametersHolder, CourseDetailViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CourseDetailViewModel {
        return CourseDetailViewModel(
            p1.get()/* GetPublishUseCase */,
            p1.get(),
            p1.get()/* GetVCSessionUseCase */,
            p1.get()/* GetOnlineClassUseCase */
        )
    }
}
