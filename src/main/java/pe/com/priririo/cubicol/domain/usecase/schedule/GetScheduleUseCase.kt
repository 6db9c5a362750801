/*
 * Reads a timetable through ScheduleRepository.getSchedule. The repository's Either is returned as
 * it is, so a Left can come from there.
 */
package pe.com.priririo.cubicol.domain.usecase.schedule

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.schedule.ScheduleEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase
import repository.ScheduleRepository

/** The selected child's timetable. */
class GetScheduleUseCase(private val repository: ScheduleRepository) : UseCase<ScheduleEntity, GetScheduleUseCase.Params>() {
    data class Params(val alucod: String)

    override suspend fun run(params: Params): Either<Failure, ScheduleEntity> = repository.getSchedule(params.alucod)
}
