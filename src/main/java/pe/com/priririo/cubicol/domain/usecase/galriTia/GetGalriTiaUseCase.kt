/*
 * Lists a student's exams through ExamRepository.exams. The repository's Either is returned as it
 * is, so a Left can come from the repository.
 */
package pe.com.priririo.cubicol.domain.usecase.galriTia

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase
import pe.com.priririo.cubicol.model.GalriTiaView
import repository.ExamRepository

/** The virtual exams assigned to a student. */
class GetGalriTiaUseCase(private val repository: ExamRepository) : UseCase<List<GalriTiaView>, GetGalriTiaUseCase.Params>() {
    data class Params(val studentId: String)

    override suspend fun run(params: Params): Either<Failure, List<GalriTiaView>> =
        repository.exams(params.studentId)
}
