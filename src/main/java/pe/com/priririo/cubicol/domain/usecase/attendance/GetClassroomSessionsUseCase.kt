package pe.com.priririo.cubicol.domain.usecase.attendance

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase
import remote.AgendaService
import remote.AttendanceResponse
import remote.toEither

/** A child's class sessions of a term with their attendance, of one kind only when [Params.type] is given. */
class GetClassroomSessionsUseCase(private val service: AgendaService) :
    UseCase<List<AttendanceResponse>, GetClassroomSessionsUseCase.Params>() {
    data class Params(val alucod: String, val period: String, val type: String)

    override suspend fun run(params: Params): Either<Failure, List<AttendanceResponse>> =
        service.attendanceSessions(params.alucod, params.period, params.type).toEither()
}
