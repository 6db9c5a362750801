package remote

import app.schedule.response.SchedulePrinResponse
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

/** Asks the school server for a child's timetable. */
class ScheduleSource(private val service: AgendaService) {
    suspend fun schedule(alucod: String): Either<Failure, SchedulePrinResponse> =
        service.schedule(alucod).toEither()
}
