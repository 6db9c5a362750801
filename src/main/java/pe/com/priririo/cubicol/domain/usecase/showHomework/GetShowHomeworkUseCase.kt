/*
 * Loads a teacher's review of an answer by passing a map of identifiers to
 * ClassroomService.showHomework. The result is always wrapped in Either.Right.
 */
package pe.com.priririo.cubicol.domain.usecase.showHomework

import pe.com.priririo.cubicol.data.classroom.ClassroomService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.showHomework.ShowHomeworkMainEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Loads the teacher's review of the student's answer to exercise [Params.id]. */
class GetShowHomeworkUseCase(private val service: ClassroomService) :
    UseCase<ShowHomeworkMainEntity, GetShowHomeworkUseCase.Params>() {

    data class Params(
        val userId: String,
        val schoolId: String,
        val yearId: String,
        val sectionId: String,
        val courseId: String,
        val classroomId: String,
        val id: String,
        val childId: String?
    )

    /**
     * Each param maps to one server field, with id going under ejercicio. childId may be null,
     * which puts a null value under hijo for the service declaration to encode. The key names must
     * match what the server reads, so renaming one changes the request.
     */
    override suspend fun run(params: Params): Either<Failure, ShowHomeworkMainEntity> =
        Either.Right(service.showHomework(mapOf(
            "usuario" to params.userId, "colegio" to params.schoolId, "anio" to params.yearId,
            "seccion" to params.sectionId, "curso" to params.courseId, "aula" to params.classroomId,
            "ejercicio" to params.id, "hijo" to params.childId
        )))
}
