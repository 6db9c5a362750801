/*
 * Uploads one multipart file to the message repository for a draft and wraps the repository's
 * answer as a success.
 */
package pe.com.priririo.cubicol.domain.usecase.courier

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import okhttp3.MultipartBody
import pe.com.priririo.cubicol.domain.entity.courier.attach.CourierUploadAttachPrinEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase
import repository.MessageRepository

/** Uploads a file into a draft (a new draft when publication is null). */
class GetCourierAttachFileUseCase(private val repository: MessageRepository) : UseCase<CourierUploadAttachPrinEntity, GetCourierAttachFileUseCase.Params>() {
    /**
     * with(params) lets the call read the fields by name. A thrown upload error becomes a Left in
     * UseCase.invoke.
     */
    override suspend fun run(params: Params): Either<Failure, CourierUploadAttachPrinEntity> =
        Either.Right(with(params) { repository.upload(file, mimeType, userId, publication, code) })

    /**
     * file is an OkHttp multipart part that the caller builds. mimeType travels separately beside
     * it.
     */
    data class Params(val file: MultipartBody.Part, val mimeType: String, val userId: String, val publication: String?, val code: String, val extra: String?)
}
