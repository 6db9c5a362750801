/*
 * Reads a student's annual conduct from the qualification service and returns it as view rows.
 */
package pe.com.priririo.cubicol.domain.usecase.conductAnnual

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase
import pe.com.priririo.cubicol.model.ConductAnnualView
import service.QualificationService

/** The student's conduct of the year, per aspect and term. */
class GetConductAnnualUseCase(private val service: QualificationService) :
    UseCase<List<ConductAnnualView>, GetConductAnnualUseCase.Params>() {
    /**
     * These are the same three ids as the annual attendance call, passed in the order school,
     * student, year.
     */
    data class Params(val schoolId: String, val studentId: String, val yearId: String)

    /**
     * There is no mapper and no empty-list fallback here: the service's list is returned as it is.
     */
    override suspend fun run(params: Params): Either<Failure, List<ConductAnnualView>> =
        Either.Right(service.conduct(params.schoolId, params.studentId, params.yearId))
}
