/*
 * Loads per-term statistics of a student's grades through QualificationService.statistics and
 * always wraps the list in Either.Right.
 */
package pe.com.priririo.cubicol.domain.usecase.qualification

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase
import pe.com.priririo.cubicol.model.StatisticsNoteView
import service.QualificationService

/** The statistics of the student's grades, per term. */
class GetStatisticsUseCase(private val service: QualificationService) :
    UseCase<List<StatisticsNoteView>, GetStatisticsUseCase.Params>() {
    data class Params(val schoolId: String, val studentId: String, val yearId: String)

    /**
     * The order is schoolId, studentId, yearId, the same as the grades call. All three are
     * Strings, so the compiler cannot catch a swapped argument.
     */
    override suspend fun run(params: Params): Either<Failure, List<StatisticsNoteView>> =
        Either.Right(service.statistics(params.schoolId, params.studentId, params.yearId))
}
