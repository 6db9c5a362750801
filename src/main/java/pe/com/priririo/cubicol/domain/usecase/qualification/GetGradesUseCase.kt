/*
 * Loads a student's grades for a year from QualificationService.grades. The service's own response
 * type is returned in Either.Right without mapping.
 */
package pe.com.priririo.cubicol.domain.usecase.qualification

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase
import service.QualificationService

/** The student's grades by course, with the number of terms of the year. */
class GetGradesUseCase(private val service: QualificationService) :
    UseCase<QualificationService.GradesResponse, GetGradesUseCase.Params>() {
    data class Params(val schoolId: String, val studentId: String, val yearId: String)

    /**
     * The arguments go in this order: schoolId, studentId, yearId. The periods call puts yearId
     * before studentCode, so the parameter orders differ between these services.
     */
    override suspend fun run(params: Params): Either<Failure, QualificationService.GradesResponse> =
        Either.Right(service.grades(params.schoolId, params.studentId, params.yearId))
}
