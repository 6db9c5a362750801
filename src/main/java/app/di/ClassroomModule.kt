/*
 * A Koin module for the virtual classroom and homework. There is one ClassroomService for the app.
 * The mapper and the eleven use cases are factories, so each injection builds a new object. Each
 * use case takes one dependency, which Koin picks from the type of its constructor argument.
 */
package app.di

import lj.HomeworkMapper
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pe.com.priririo.cubicol.data.classroom.ClassroomService
import pe.com.priririo.cubicol.domain.usecase.classroom.GetClassroomUseCase
import pe.com.priririo.cubicol.domain.usecase.classroom.GetExerciseDetailUseCase
import pe.com.priririo.cubicol.domain.usecase.classroom.GetExercisesUseCase
import pe.com.priririo.cubicol.domain.usecase.classroom.GetForumUseCase
import pe.com.priririo.cubicol.domain.usecase.classroom.GetOnlineClassUseCase
import pe.com.priririo.cubicol.domain.usecase.classroom.GetTeacherProfileUseCase
import pe.com.priririo.cubicol.domain.usecase.classroom.GetVCSessionUseCase
import pe.com.priririo.cubicol.domain.usecase.downloadFiles.GetDownloadFileUseCase
import pe.com.priririo.cubicol.domain.usecase.editHomework.GetEditHomeworkUseCase
import pe.com.priririo.cubicol.domain.usecase.makeHomework.GetMakeHomeworkUseCase
import pe.com.priririo.cubicol.domain.usecase.showHomework.GetShowHomeworkUseCase
import retrofit2.Retrofit

/** The virtual classroom and homework: the server's calls, use cases and screen models. */
val classroomModule = module {
    // A single: create runs once on the "SERVICE"-qualified Retrofit, and every later lookup
    // shares that service; resolution fails if no Retrofit has that name.
    single { get<Retrofit>(named("SERVICE")).create(ClassroomService::class.java) }
    // A factory, so unlike the service each lookup gets its own HomeworkMapper.
    factory { HomeworkMapper() }
    factory { GetClassroomUseCase(get()) }
    factory { GetExercisesUseCase(get()) }
    factory { GetVCSessionUseCase(get()) }
    factory { GetOnlineClassUseCase(get()) }
    factory { GetExerciseDetailUseCase(get()) }
    factory { GetForumUseCase(get()) }
    factory { GetTeacherProfileUseCase(get()) }
    factory { GetMakeHomeworkUseCase(get()) }
    factory { GetShowHomeworkUseCase(get()) }
    factory { GetEditHomeworkUseCase(get()) }
    // Like the others, this use case resolves its dependency when it is requested, not when the
    // module loads.
    factory { GetDownloadFileUseCase(get()) }
}
