/*
 * Forwards the messages calls to the CourierService held by MessageSource, mostly unchanged. It
 * reshapes arguments only where an endpoint needs another form: one map body for moves, and
 * plain-text multipart parts for uploads. MessageMapper runs only on the upload and
 * attachment-delete answers; the other calls return the service's answer as it comes.
 */
package repository

import message.MessageMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessageRequest
import remote.MessageSource

/** The user's messages at the school's server: folders, reading, moving, drafts and sending. */
class MessageRepository(private val source: MessageSource, private val mapper: MessageMapper) {
    /**
     * A getter, so each use reads source.service instead of keeping a field of its own.
     */
    private val service get() = source.service

    suspend fun list(token: String, folder: Int, page: Int, query: String?) = service.list(token, folder, page, query)

    suspend fun read(token: String, publication: String, folder: String) = service.read(token, publication, folder)

    /**
     * The four values go into one map under the server's field names, so the messages to move
     * travel as a list inside a single body.
     */
    suspend fun move(token: String, messages: List<CourierMoveMessageRequest>, from: String, to: String) =
        service.move(mapOf("token" to token, "mensajes" to messages, "origen" to from, "destino" to to))

    suspend fun write(token: String, option: String?, publication: String?) = service.write(token, option, publication)

    /**
     * The file stays its own part, and every other value becomes a text part; a null publication
     * is passed on as null rather than as a part.
     */
    suspend fun upload(file: MultipartBody.Part, mimeType: String, userId: String, publication: String?, code: String) =
        mapper.map(service.upload(file, mimeType.text(), userId.text(), publication?.text(), code.text()))

    suspend fun deleteAttach(publication: String?, attach: String?) = mapper.map(service.deleteAttach(publication, attach))

    suspend fun save(
        userId: String, code: String, subject: String, body: String, para: String, cc: String, cco: String,
        publication: String?, attach: String?
    ) = service.save(userId, code, subject, body, para, cc, cco, publication, attach)

    suspend fun send(
        accessToken: String, userCode: String, subject: String, body: String, para: String, cc: String, cco: String,
        publication: String?
    ) = service.send(accessToken, userCode, subject, body, para, cc, cco, publication)

    /**
     * Builds the text/plain request body that a multipart field needs next to the file part.
     */
    private fun String.text() = toRequestBody("text/plain".toMediaType())
}
