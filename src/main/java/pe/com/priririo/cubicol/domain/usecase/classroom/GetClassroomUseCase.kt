package pe.com.priririo.cubicol.domain.usecase.classroom

import pe.com.priririo.cubicol.data.classroom.ClassroomService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.classroom.ClassroomEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Loads the classroom of the student (or the picked child): the year's periods and the courses. */
class GetClassroomUseCase(private val service: ClassroomService) : UseCase<ClassroomEntity, GetClassroomUseCase.Params>() {

    data class Params(val userCode: String, val childId: String?)

    override suspend fun run(params: Params): Either<Failure, ClassroomEntity> =
        Either.Right(service.courses(mapOf("usuario" to params.userCode, "hijo" to params.childId)))
}
