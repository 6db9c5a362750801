/*
 * Fetches a child's calendar through EventSource and maps a successful answer to a CalendarEntity
 * with EventMapper, passing any failure through untouched.
 */
package repository

import event.EventMapper
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.calendar.CalendarEntity
import remote.EventSource

class EventRepository(private val source: EventSource, private val mapper: EventMapper) {
    /**
     * A Left is returned as is, since its type already fits; only the Right's value goes through
     * the mapper.
     */
    suspend fun getEvents(alucod: String): Either<Failure, CalendarEntity> =
        when (val result = source.events(alucod)) {
            is Either.Left -> result
            is Either.Right -> Either.Right(mapper.map(result.b))
        }
}
