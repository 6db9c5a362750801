package app.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import pe.com.priririo.cubicol.domain.usecase.galriTia.GetGalriTiaSelectUseCase
import pe.com.priririo.cubicol.domain.usecase.galriTia.GetGalriTiaUseCase
import pe.com.priririo.cubicol.domain.usecase.showAnswerExam.GetShowAnswerExamUseCase
import remote.ExamService
import result.ExamMapper
import retrofit2.Retrofit

// The virtual exams and the web library: their server calls and use cases (their screen models are in appModule).
val examsModule = module {
    single { get<Retrofit>(named("SERVICE")).create(ExamService::class.java) }
    single { ExamMapper() }
    single(definition = ExamRepositoryDefinition)
    factory { GetGalriTiaUseCase(get()) }
    factory { GetShowAnswerExamUseCase(get()) }
    factory { GetGalriTiaSelectUseCase(get()) }
}
