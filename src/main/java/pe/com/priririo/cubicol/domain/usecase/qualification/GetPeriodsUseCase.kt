/*
 * Loads the terms of a student's school year through QualificationService.periods and always wraps
 * the list in Either.Right.
 */
package pe.com.priririo.cubicol.domain.usecase.qualification

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase
import pe.com.priririo.cubicol.model.PeriodView
import service.QualificationService

/** The terms of the student's school year. */
class GetPeriodsUseCase(private val service: QualificationService) :
    UseCase<List<PeriodView>, GetPeriodsUseCase.Params>() {
    data class Params(val schoolId: String, val yearId: String, val studentCode: String)

    /**
     * The order is schoolId, yearId, studentCode. All three are Strings, so a swap would compile
     * and query the wrong values.
     */
    override suspend fun run(params: Params): Either<Failure, List<PeriodView>> =
        Either.Right(service.periods(params.schoolId, params.yearId, params.studentCode))
}
