/*
 * Fetches the sessions of one course unit as categories. The course, period, group and unit go in
 * one map.
 */
package pe.com.priririo.cubicol.domain.usecase.classroom

import pe.com.priririo.cubicol.data.classroom.ClassroomService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.classroom.ListEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase
import pe.com.priririo.cubicol.model.CategoryView

/** Loads the class sessions of a course's unit. */
class GetVCSessionUseCase(private val service: ClassroomService) : UseCase<ListEntity<CategoryView>, GetVCSessionUseCase.Params>() {

    /**
     * course and period are required. group and unit may be null, and they then still appear in
     * the map as null entries.
     */
    data class Params(val course: String, val period: String, val group: String?, val unit: String?)

    /**
     * No user or child code is sent, unlike the exercise calls. The answer is wrapped as a
     * success.
     */
    override suspend fun run(params: Params): Either<Failure, ListEntity<CategoryView>> =
        Either.Right(service.sessions(mapOf(
            "curso" to params.course, "periodo" to params.period, "grupo" to params.group, "unidad" to params.unit
        )))
}
