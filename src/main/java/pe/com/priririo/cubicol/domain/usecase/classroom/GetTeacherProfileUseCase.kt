/*
 * Fetches a teacher's profile with one classroom-service call keyed by teacher and user.
 */
package pe.com.priririo.cubicol.domain.usecase.classroom

import pe.com.priririo.cubicol.data.classroom.ClassroomService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.classroom.TeacherProfileEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Loads the profile of the teacher named [Params.teacher]. */
class GetTeacherProfileUseCase(private val service: ClassroomService) : UseCase<TeacherProfileEntity, GetTeacherProfileUseCase.Params>() {

    /**
     * Both fields are non-null, so this map never carries a null value.
     */
    data class Params(val teacher: String, val userCode: String)

    /**
     * A service exception is not caught here; UseCase.invoke turns it into a Left.
     */
    override suspend fun run(params: Params): Either<Failure, TeacherProfileEntity> =
        Either.Right(service.teacher(mapOf("docente" to params.teacher, "usuario" to params.userCode)))
}
