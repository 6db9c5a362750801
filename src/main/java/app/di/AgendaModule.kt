/*
 * A Koin module for attendance, calendar and timetable. Every entry is a factory, so each lookup
 * builds a new object. Koin resolves get() when an object is requested, so the order of the
 * entries does not matter.
 */
package app.di

import event.EventMapper
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pe.com.priririo.cubicol.domain.usecase.attendance.GetAttendancePeriodsUseCase
import pe.com.priririo.cubicol.domain.usecase.attendance.GetClassroomSessionsUseCase
import pe.com.priririo.cubicol.domain.usecase.calendar.GetCalendarEventsUseCase
import pe.com.priririo.cubicol.domain.usecase.schedule.GetScheduleUseCase
import remote.EventSource
import remote.AgendaService
import remote.ScheduleSource
import retrofit2.Retrofit
import schedule.ScheduleMapper

/** Class attendance, the calendars and the school timetable. */
val agendaModule = module {
    // Creates the service from the "SERVICE"-named Retrofit; being a factory, each lookup calls
    // create again.
    factory { get<Retrofit>(named("SERVICE")).create(AgendaService::class.java) }

    factory { GetAttendancePeriodsUseCase(get()) }
    factory { GetClassroomSessionsUseCase(get()) }

    factory { ScheduleSource(get()) }
    factory { ScheduleMapper() }
    // The schedule repository is built by ScheduleRepositoryDefinition, which receives the scope
    // and the parameters.
    factory(definition = ScheduleRepositoryDefinition)
    factory { GetScheduleUseCase(get()) }

    factory { EventSource(get()) }
    factory { EventMapper() }
    // The event repository is built the same way by EventRepositoryDefinition.
    factory(definition = EventRepositoryDefinition)
    factory { GetCalendarEventsUseCase(get()) }
}
