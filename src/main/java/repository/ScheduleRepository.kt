/*
 * Fetches a child's timetable through ScheduleSource and turns a successful response into a
 * ScheduleEntity with ScheduleMapper; failures pass through unchanged.
 */
package repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.schedule.ScheduleEntity
import remote.ScheduleSource
import schedule.ScheduleMapper

class ScheduleRepository(private val source: ScheduleSource, private val mapper: ScheduleMapper) {
    /**
     * Mapping happens only on Right, so a failed call never reaches the mapper.
     */
    suspend fun getSchedule(alucod: String): Either<Failure, ScheduleEntity> =
        when (val result = source.schedule(alucod)) {
            is Either.Left -> result
            is Either.Right -> Either.Right(mapper.map(result.b))
        }
}
