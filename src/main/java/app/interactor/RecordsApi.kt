package app.interactor

import app.medical.MedicalAttentionPrinResponse
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.incidence.IncidenceTopicEntity
import pe.com.priririo.cubicol.model.PaymentView
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

/** The school server's calls for the student's records: payments, medical attentions, incidents. */
interface RecordsApi {
    @FormUrlEncoded
    @POST("payment/list")
    suspend fun payments(@Field("alucod") alucod: String): RecordsResponse<List<PaymentView>>

    /** A payment's receipt, at the address its payment gives. */
    @Streaming
    @GET
    suspend fun receipt(@Url url: String): ResponseBody

    @FormUrlEncoded
    @POST("medical/list")
    suspend fun medicalAttentions(@Field("alucod") alucod: String): RecordsResponse<MedicalAttentionPrinResponse>

    @FormUrlEncoded
    @POST("incidence/list")
    suspend fun incidents(@Field("alucod") alucod: String): RecordsResponse<List<IncidenceTopicEntity>>
}

/** The server's answer envelope. */
data class RecordsResponse<T>(val status: String?, val log: String?, val datos: T?) {
    /** The answer's data; an answer other than "success" throws with the server's log. */
    fun data(): T? = if (status == "success") datos else throw IllegalStateException(log ?: "Error del servidor")
}
