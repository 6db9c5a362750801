package remote

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

/** Asks the school server for a child's calendar of events. */
class EventSource(private val service: AgendaService) {
    suspend fun events(alucod: String): Either<Failure, EventsResponse> = service.events(alucod).toEither()
}
