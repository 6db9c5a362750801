/*
 * Reads a student's attendance for one year from the qualification service and maps it to view
 * rows. The three ids go to the service in the order school, student, year.
 */
package pe.com.priririo.cubicol.domain.usecase.attendanceAnnual

import app.attendance.AttendanceAnnualMapper
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase
import pe.com.priririo.cubicol.model.AttendanceAnnualView
import service.QualificationService

/** The student's attendance of the year, one row per attendance state. */
class GetAttendanceAnnualUseCase(
    private val service: QualificationService,
    private val mapper: AttendanceAnnualMapper
) : UseCase<List<AttendanceAnnualView>, GetAttendanceAnnualUseCase.Params>() {
    data class Params(val schoolId: String, val studentId: String, val yearId: String)

    /**
     * A null from mapToViews becomes an empty list, so run itself never returns a Left. Thrown
     * errors become a Left in UseCase.invoke.
     */
    override suspend fun run(params: Params): Either<Failure, List<AttendanceAnnualView>> =
        Either.Right(mapper.mapToViews(service.attendance(params.schoolId, params.studentId, params.yearId)) ?: arrayListOf())
}
