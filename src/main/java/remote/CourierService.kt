/*
 * Declares the Retrofit calls of the school server's messaging, from folder listing and reading
 * through drafting with attachments to sending. Every call suspends and yields the parsed answer.
 * Most are form posts; move takes a JSON body and upload a multipart one. The publicacion field
 * recurs across the read, write, attach, save and send calls. Identity is passed in more than one
 * way: token, usuario with codigo, userId with codigo, or accessToken with userCode.
 */
package remote

import app.courier.response.CourierContactsPrinResponse
import app.courier.response.CourierDeleteAttachPrinResponse
import app.courier.response.CourierUploadAttachPrinResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import pe.com.priririo.cubicol.domain.entity.courier.list.CourierPrinEntity
import pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessagePrinEntity
import pe.com.priririo.cubicol.domain.entity.courier.read.CourierReadPrinEntity
import pe.com.priririo.cubicol.domain.entity.courier.save.CourierSaveMessagePrintEntity
import pe.com.priririo.cubicol.domain.entity.courier.send.CourierSendPrinEntity
import pe.com.priririo.cubicol.domain.entity.courier.send.CourierWritePrinEntity
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The school server's messages ("courier") calls. */
interface CourierService {
    /**
     * folder is a numeric folder id and page a page number; a null query leaves the buscar field
     * out.
     */
    @FormUrlEncoded
    @POST("courier/list")
    suspend fun list(
        @Field("token") token: String, @Field("buzon") folder: Int,
        @Field("pagina") page: Int, @Field("buscar") query: String?
    ): CourierPrinEntity

    /**
     * Here the folder goes as a string, unlike list, where it is an Int.
     */
    @FormUrlEncoded
    @POST("courier/read")
    suspend fun read(
        @Field("token") token: String, @Field("publicacion") publication: String, @Field("buzon") folder: String
    ): CourierReadPrinEntity

    /** JSON body: token, mensajes [{id}], origen, destino. */
    @POST("courier/move")
    suspend fun move(@Body body: Map<String, @JvmSuppressWildcards Any>): CourierMoveMessagePrinEntity

    /**
     * Asks by user and code instead of a token.
     */
    @FormUrlEncoded
    @POST("courier/contacts")
    suspend fun contacts(@Field("usuario") user: String, @Field("codigo") code: String): CourierContactsPrinResponse

    /**
     * A null option or publication is simply not sent.
     */
    @FormUrlEncoded
    @POST("courier/write")
    suspend fun write(
        @Field("token") token: String, @Field("opcion") option: String?, @Field("publicacion") publication: String?
    ): CourierWritePrinEntity

    /**
     * file is the file part itself; the others are named parts, and a null publication part is
     * skipped.
     */
    @Multipart
    @POST("courier/attach")
    suspend fun upload(
        @Part file: MultipartBody.Part, @Part("mimeType") mimeType: RequestBody, @Part("userId") userId: RequestBody,
        @Part("publicacion") publication: RequestBody?, @Part("codigo") code: RequestBody
    ): CourierUploadAttachPrinResponse

    /**
     * Both fields may be null and are then left out of the form.
     */
    @FormUrlEncoded
    @POST("courier/attach/delete")
    suspend fun deleteAttach(
        @Field("publicacion") publication: String?, @Field("adjunto") attach: String?
    ): CourierDeleteAttachPrinResponse

    /**
     * para, cc and cco each go as one string; attach may be null.
     */
    @FormUrlEncoded
    @POST("courier/save")
    suspend fun save(
        @Field("userId") userId: String, @Field("codigo") code: String, @Field("asunto") subject: String,
        @Field("mensaje") body: String, @Field("para") para: String, @Field("cc") cc: String, @Field("cco") cco: String,
        @Field("publicacion") publication: String?, @Field("adjuntos") attach: String?
    ): CourierSaveMessagePrintEntity

    /**
     * Uses accessToken and userCode, not the token or userId of the other calls.
     */
    @FormUrlEncoded
    @POST("courier/send")
    suspend fun send(
        @Field("accessToken") accessToken: String, @Field("userCode") userCode: String, @Field("asunto") subject: String,
        @Field("mensaje") body: String, @Field("para") para: String, @Field("cc") cc: String, @Field("cco") cco: String,
        @Field("publicacion") publication: String?
    ): CourierSendPrinEntity
}
