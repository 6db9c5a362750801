/*
 * Loads an exercise's detail with one service call. The four params become the map that the
 * service takes.
 */
package pe.com.priririo.cubicol.domain.usecase.classroom

import pe.com.priririo.cubicol.data.classroom.ClassroomService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.classroom.ExerciseDetailEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Loads an exercise's detail (statement, deadline, files, teacher's answers) by period and assignment. */
class GetExerciseDetailUseCase(private val service: ClassroomService) : UseCase<ExerciseDetailEntity, GetExerciseDetailUseCase.Params>() {

    /**
     * idAssign and childId may be null. Their map entries are then still present, each with a null
     * value.
     */
    data class Params(val period: String, val idAssign: String?, val userCode: String, val childId: String?)

    /**
     * Any error the service throws becomes a Left in UseCase.invoke.
     */
    override suspend fun run(params: Params): Either<Failure, ExerciseDetailEntity> =
        Either.Right(service.exercise(mapOf(
            "periodo" to params.period, "asignacion" to params.idAssign, "usuario" to params.userCode, "hijo" to params.childId
        )))
}
