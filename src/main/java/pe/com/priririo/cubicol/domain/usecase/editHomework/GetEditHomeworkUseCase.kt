/*
 * Loads a delivered homework answer by passing three identifiers to ClassroomService.editHomework
 * and wrapping the result in Either.Right.
 */
package pe.com.priririo.cubicol.domain.usecase.editHomework

import pe.com.priririo.cubicol.data.classroom.ClassroomService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.editHomework.EditHomeworkMainEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Loads the student's delivered answer to an exercise, to review or edit it. */
class GetEditHomeworkUseCase(private val service: ClassroomService) :
    UseCase<EditHomeworkMainEntity, GetEditHomeworkUseCase.Params>() {

    data class Params(val exerciseId: String, val userCode: String, val childId: String?)

    /**
     * The keys are the server's field names. When childId is null, the hijo entry holds null, and
     * the service decides how it is sent.
     */
    override suspend fun run(params: Params): Either<Failure, EditHomeworkMainEntity> =
        Either.Right(service.editHomework(mapOf(
            "ejercicio" to params.exerciseId, "usuario" to params.userCode, "hijo" to params.childId
        )))
}
