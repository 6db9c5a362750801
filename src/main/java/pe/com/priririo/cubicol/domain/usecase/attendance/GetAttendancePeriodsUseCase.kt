package pe.com.priririo.cubicol.domain.usecase.attendance

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase
import remote.AgendaService
import remote.AttendancePeriodsResponse
import remote.toEither

/** The terms of the year and the kinds of attendance record, for a child. */
class GetAttendancePeriodsUseCase(private val service: AgendaService) :
    UseCase<AttendancePeriodsResponse, GetAttendancePeriodsUseCase.Params>() {
    data class Params(val alucod: String)

    override suspend fun run(params: Params): Either<Failure, AttendancePeriodsResponse> =
        service.attendancePeriods(params.alucod).toEither()
}
