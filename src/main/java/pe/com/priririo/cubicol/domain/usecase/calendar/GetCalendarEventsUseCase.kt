/*
 * Passes a child's code to the event repository and returns its result unchanged.
 */
package pe.com.priririo.cubicol.domain.usecase.calendar

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.calendar.CalendarEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase
import repository.EventRepository

/** The selected child's calendar of events. */
class GetCalendarEventsUseCase(private val repository: EventRepository) :
    UseCase<CalendarEntity, GetCalendarEventsUseCase.Params>() {
    data class Params(val alucod: String)

    /**
     * The result is not wrapped in Either.Right, so a Left from the repository reaches the caller
     * as it is.
     */
    override suspend fun run(params: Params): Either<Failure, CalendarEntity> = repository.getEvents(params.alucod)
}
