/*
 * Builds a multipart upload for a homework answer. Each non-null text param becomes a plain-text
 * part keyed by the server's field name. Each attachment that has a path becomes a file part. Both
 * sets go to ClassroomService.sendAnswer, and its answer is wrapped in Either.Right. action
 * selects whether the answer is sent or updated.
 */
package pe.com.priririo.cubicol.domain.usecase.makeHomework

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import pe.com.priririo.cubicol.data.classroom.ClassroomService
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.attachRequest.AttachRequest
import pe.com.priririo.cubicol.domain.entity.makeHomework.MakeHomeworkPrinEntity
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Sends (or, with its action, updates) a homework answer: its fields and each file as a part. */
class GetMakeHomeworkUseCase(private val service: ClassroomService) :
    UseCase<MakeHomeworkPrinEntity, GetMakeHomeworkUseCase.Params>() {

    data class Params(
        val action: String,
        val authToken: String,
        val institutionCode: String,
        val userCode: String,
        val yearCode: String,
        val periodCode: String,
        val deviceId: String,
        val publicationId: String,
        val exerciseId: String,
        val content: String,
        val attachments: ArrayList<AttachRequest>,
        val deleted: String?,
        val responseId: String?,
        val loggedUserCode: String?
    )

    override suspend fun run(params: Params): Either<Failure, MakeHomeworkPrinEntity> {
        /**
         * Every text field shares this media type. An unparseable string would give null, and a
         * part would then carry no media type.
         */
        val text = "text/plain".toMediaTypeOrNull()
        /**
         * Null values are filtered out before mapping, so the !! cannot fail. A missing optional
         * field is simply not sent, rather than sent as empty. Example: a new answer with deleted,
         * responseId and loggedUserCode all null sends 10 of the 13 fields.
         */
        val fields = mapOf(
            "accion" to params.action, "token" to params.authToken, "colegio" to params.institutionCode,
            "usuario" to params.userCode, "anio" to params.yearCode, "periodo" to params.periodCode,
            "dispositivo" to params.deviceId, "publicacion" to params.publicationId,
            "ejercicio" to params.exerciseId, "contenido" to params.content, "eliminados" to params.deleted,
            "respuesta" to params.responseId, "usuarioLogueado" to params.loggedUserCode
        ).filterValues { it != null }.mapValues { it.value!!.toRequestBody(text) }
        /**
         * Attachments with a null or empty path are dropped before indexing, so part names run
         * without gaps. Example: paths [a, "", b] give archivo0 for a and archivo1 for b.
         */
        val files = params.attachments.filter { !it.path.isNullOrEmpty() }.mapIndexed { index, it ->
            val file = File(it.path!!)
            // The part's file name is the attachment's name, falling back to the file's own name.
            // A null or unknown type gives a body with no media type. The file is read only when
            // the request is written, so it must still exist then.
            MultipartBody.Part.createFormData("archivo$index", it.name ?: file.name, file.asRequestBody(it.type?.toMediaTypeOrNull()))
        }
        return Either.Right(service.sendAnswer(fields, files))
    }
}
