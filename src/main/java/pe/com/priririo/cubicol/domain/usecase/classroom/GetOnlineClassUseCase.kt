/*
 * Sends one exercise id to the classroom service and wraps its online-class answer as a success.
 */
package pe.com.priririo.cubicol.domain.usecase.classroom

import onlineclass.OnlineClassPrinResponse
import pe.com.priririo.cubicol.data.classroom.ClassroomService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Asks for the meeting link of an online-class exercise. */
class GetOnlineClassUseCase(private val service: ClassroomService) : UseCase<OnlineClassPrinResponse, GetOnlineClassUseCase.Params>() {

    data class Params(val id: String)

    /**
     * The map has a single key, id. A thrown error becomes a Left in UseCase.invoke.
     */
    override suspend fun run(params: Params): Either<Failure, OnlineClassPrinResponse> =
        Either.Right(service.onlineClass(mapOf("id" to params.id)))
}
