package pe.com.priririo.cubicol.domain.usecase.showAnswerExam

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase
import pe.com.priririo.cubicol.model.GalriTiaAttemptView
import repository.ExamRepository

/** A student's attempts at an exam, whose answers and points may be seen as their flags say. */
class GetShowAnswerExamUseCase(private val repository: ExamRepository) : UseCase<List<GalriTiaAttemptView>, GetShowAnswerExamUseCase.Params>() {
    data class Params(val examId: String, val studentId: String)

    override suspend fun run(params: Params): Either<Failure, List<GalriTiaAttemptView>> =
        repository.attempts(params.examId, params.studentId)
}
