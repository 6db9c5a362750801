/*
 * Declares the three form-encoded POST calls of the exams flow, all keyed by the student's code.
 * They fetch the list of exams, the attempts already made at one exam, and the choice of one exam
 * to take or resume. Each answer comes wrapped in the same GalriTiaPrinEntity envelope, which
 * ExamRepository unwraps.
 */
package remote

import pe.com.priririo.cubicol.domain.entity.galriTia.GalriTiaAttemptEntity
import pe.com.priririo.cubicol.domain.entity.galriTia.GalriTiaEntity
import pe.com.priririo.cubicol.domain.entity.galriTia.GalriTiaPrinEntity
import pe.com.priririo.cubicol.domain.entity.galriTia.GalriTiaSelectEntity
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The school server's virtual-exam calls (the "SERVICE" Retrofit). */
interface ExamService {
    @FormUrlEncoded
    @POST("examen/lista")
    suspend fun exams(@Field("alucod") studentId: String): GalriTiaPrinEntity<List<GalriTiaEntity>>

    @FormUrlEncoded
    @POST("examen/intentos")
    suspend fun attempts(
        @Field("idasigna") examId: String,
        @Field("alucod") studentId: String
    ): GalriTiaPrinEntity<List<GalriTiaAttemptEntity>>

    /**
     * The resume flag travels as a form field, written as the text true or false.
     */
    @FormUrlEncoded
    @POST("examen/seleccionar")
    suspend fun select(
        @Field("idasigna") examId: String,
        @Field("alucod") studentId: String,
        @Field("retomar") resume: Boolean
    ): GalriTiaPrinEntity<List<GalriTiaSelectEntity>>
}
