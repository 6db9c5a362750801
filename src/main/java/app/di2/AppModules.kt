/*
 * Collects the app's view model bindings into one Koin module, mostly by giving each viewModel
 * entry a Definition object that builds the instance from the current Scope. When a screen
 * requests one of these types, Koin runs the matching definition. That definition pulls its
 * constructor arguments by type from bindings declared elsewhere, so a missing binding only shows
 * up then, as a resolution failure.
 */
package app.di2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pe.com.priririo.cubicol.features.ui.publish.PublishViewModel

/**
 * The module has no effect until it is loaded into Koin, for example through startKoin, before any
 * of these types is requested.
 */
val appModule = module {

    viewModel(definition = ExerciseDetailViewModelDefinition)

    viewModel(definition = ScheduleLocalSourceDefinition)

    viewModel(definition = MyCalendarViewModelDefinition)

    viewModel(definition = AttendanceViewModelDefinition)

    viewModel(definition = StartExamViewModelDefinition)

    viewModel(definition = TeacherProfileViewModelDefinition)

    viewModel(definition = CourseDetailViewModelDefinition)

    viewModel(definition = CourierViewModelDefinition)

    viewModel(definition = CourierReadViewModelDefinition)

    viewModel(definition = CourierSendViewModelDefinition)

    viewModel(definition = QualificationViewModelDefinition)

    viewModel(definition = PaymentViewModelDefinition)

    viewModel(definition = MedicalAttentionViewModelDefinition)

    viewModel(definition = ScheduleViewModelDefinition)

    viewModel(definition = IncidenceViewModelDefinition)

    viewModel(definition = LibraryViewModelDefinition)

    viewModel(definition = GalleryViewModelDefinition)

    // Built inline rather than by a Definition object; each of the three get() calls takes its
    // type from PublishViewModel's matching parameter.
    viewModel { PublishViewModel(get(), get(), get()) }

    viewModel(definition = MakeHomeworkViewModelDefinition)

    viewModel(definition = ReviewHomeworkViewModelDefinition)

    viewModel(definition = ClassroomViewModelDefinition)

    viewModel(definition = ReviewAnswerViewModelDefinition)

    viewModel(definition = CalendarViewModelDefinition)

    viewModel(definition = QualificationV2ViewModelDefinition)

    viewModel(definition = GalriTiaViewModelDefinition)

    viewModel(definition = LoginWebViewViewModelDefinition)

    viewModel(definition = ShowAnswerExamViewModelDefinition)

}
