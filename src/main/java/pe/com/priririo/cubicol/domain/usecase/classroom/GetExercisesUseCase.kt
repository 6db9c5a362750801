/*
 * Loads a course's exercise list with one service call. The course, its filters and the user all
 * go in as one map.
 */
package pe.com.priririo.cubicol.domain.usecase.classroom

import pe.com.priririo.cubicol.data.classroom.ClassroomService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.classroom.ListEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase
import pe.com.priririo.cubicol.model.ExerciseView

/** Loads a course wall: the exercises of a course, filtered by group, period, unit and session. */
class GetExercisesUseCase(private val service: ClassroomService) : UseCase<ListEntity<ExerciseView>, GetExercisesUseCase.Params>() {

    /**
     * Only course and userCode are required. Each null filter still goes into the map as an entry
     * with a null value, and the service decides how to handle it.
     */
    data class Params(
        val course: String, val group: String?, val period: String?, val unit: String?, val session: String?,
        val userCode: String, val childId: String?
    )

    /**
     * The result is always wrapped as a success. Errors reach the caller only as thrown
     * exceptions, which UseCase.invoke catches.
     */
    override suspend fun run(params: Params): Either<Failure, ListEntity<ExerciseView>> =
        Either.Right(service.exercises(mapOf(
            "curso" to params.course, "grupo" to params.group, "periodo" to params.period, "unidad" to params.unit,
            "sesion" to params.session, "usuario" to params.userCode, "hijo" to params.childId
        )))
}
