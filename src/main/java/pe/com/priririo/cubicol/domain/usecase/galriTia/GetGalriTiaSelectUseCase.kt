package pe.com.priririo.cubicol.domain.usecase.galriTia

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase
import pe.com.priririo.cubicol.model.GalriTiaSelectView
import repository.ExamRepository

/** Picks an exam to take: empty when it is not available, else its data and page address. */
class GetGalriTiaSelectUseCase(private val repository: ExamRepository) : UseCase<List<GalriTiaSelectView>, GetGalriTiaSelectUseCase.Params>() {
    data class Params(val examId: String, val studentId: String, val resume: Boolean)

    override suspend fun run(params: Params): Either<Failure, List<GalriTiaSelectView>> =
        repository.select(params.examId, params.studentId, params.resume)
}
