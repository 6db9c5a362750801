package repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.galriTia.GalriTiaPrinEntity
import pe.com.priririo.cubicol.model.GalriTiaAttemptView
import pe.com.priririo.cubicol.model.GalriTiaSelectView
import pe.com.priririo.cubicol.model.GalriTiaView
import remote.ExamService
import result.ExamMapper

/** The virtual exams of a student: the list, the attempts at one exam, and picking one to take. */
class ExamRepository(private val source: ExamService, private val mapper: ExamMapper) {

    suspend fun exams(studentId: String): Either<Failure, List<GalriTiaView>> =
        source.exams(studentId).answer(mapper::exams)

    suspend fun attempts(examId: String, studentId: String): Either<Failure, List<GalriTiaAttemptView>> =
        source.attempts(examId, studentId).answer(mapper::attempts)

    suspend fun select(examId: String, studentId: String, resume: Boolean): Either<Failure, List<GalriTiaSelectView>> =
        source.select(examId, studentId, resume).answer(mapper::selected)

    // The data when the server says "success", else its log as the failure
    private fun <T, V> GalriTiaPrinEntity<T>.answer(map: (T?) -> V): Either<Failure, V> =
        if (status.equals("success", true)) Either.Right(map(datos)) else Either.Left(Failure.ServerError(log ?: ""))
}
