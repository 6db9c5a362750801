/*
 * Downloads an attachment. A map of identifiers is passed to ClassroomService.download, and the
 * ResponseBody comes back in Either.Right without being read. Reading its bytes is left to the
 * caller.
 */
package pe.com.priririo.cubicol.domain.usecase.downloadFiles

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.data.classroom.ClassroomService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Downloads the bytes of file [Params.attach] of publication [Params.publicationId]. */
class GetDownloadFileUseCase(private val service: ClassroomService) :
    UseCase<ResponseBody, GetDownloadFileUseCase.Params>() {

    data class Params(
        val baseUrl: String,
        val publicationId: String,
        val attach: String,
        val personId: String,
        val userType: String,
        val schoolId: String,
        val periodId: String,
        val token: String,
        val childId: String?
    )

    /**
     * The map keys are the server's field names: publicacion, adjunto, usuario, tipo, colegio and
     * hijo. childId is nullable, so hijo may carry a null value, and the service declaration
     * decides how that is encoded.
     */
    override suspend fun run(params: Params): Either<Failure, ResponseBody> =
        Either.Right(service.download(mapOf(
            "publicacion" to params.publicationId, "adjunto" to params.attach, "usuario" to params.personId,
            "tipo" to params.userType, "colegio" to params.schoolId, "hijo" to params.childId
        )))
}
