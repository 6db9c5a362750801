/*
 * Registers the grades feature with Koin: a shared Config and QualificationService, and mappers
 * and use cases rebuilt on each request. Where a body reads (this, it), the resolving scope and
 * the call's parameters are handed to a definition object.
 */
package app.di

import app.attendance.AttendanceAnnualMapper
import app.attendance.AttendanceAnnualMapperImpl
import config.Config
import org.koin.dsl.module
import pe.com.priririo.cubicol.domain.usecase.attendanceAnnual.GetAttendanceAnnualUseCase
import pe.com.priririo.cubicol.domain.usecase.conductAnnual.GetConductAnnualUseCase
import pe.com.priririo.cubicol.domain.usecase.downloadQualification.GetDownloadQualificationFileUseCase
import pe.com.priririo.cubicol.domain.usecase.downloadQualification.GetDownloadQualificationUseCase
import pe.com.priririo.cubicol.domain.usecase.qualification.GetGradesUseCase
import pe.com.priririo.cubicol.domain.usecase.qualification.GetPeriodsUseCase
import pe.com.priririo.cubicol.domain.usecase.qualification.GetStatisticsUseCase
import qualification.QualificationMapper
import service.QualificationService

/** The grades screens: the grades client, its service and mappers, and the use cases (the view models are appModule's). */
val gradesModule = module {
    // Created once, on first request. Its argument is resolved by type, and resolution throws if
    // no matching definition exists.
    single { Config(get()) }
    // Registered under the QualificationService interface, so consumers must request it as that
    // type.
    single<QualificationService> { ServiceQualificationFactory(this, it) }
    factory<QualificationMapper> { DownloadQualificationMapperDefinition(this, it) }
    factory<AttendanceAnnualMapper> { AttendanceAnnualMapperImpl(get()) }
    // These are factories, so every injection builds a fresh use case.
    factory { GetPeriodsUseCase(get()) }
    factory { GetDownloadQualificationUseCase(get(), get()) }
    factory { GetDownloadQualificationFileUseCase(get()) }
    factory { GetGradesUseCase(get()) }
    factory { GetConductAnnualUseCase(get()) }
    factory { GetAttendanceAnnualUseCase(get(), get()) }
    factory { GetStatisticsUseCase(get()) }
}
