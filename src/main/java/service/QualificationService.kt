/*
 * Wraps the grades endpoints behind an interface whose Impl builds a Retrofit Api from the given
 * client. It adds Config's token to each form call except the report card, which takes its token
 * as an argument. Five answers arrive in the Answer envelope and are unwrapped by result(), which
 * throws the server's log on a non-success status. A success with no data then becomes an empty
 * list or empty grades, except attendance, which stays nullable. The grades page is checked on its
 * own status, and the report card comes back as the raw ResponseBody.
 */
package service

import config.Config
import downloadqualification.DownloadQualificationResponse
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.attendanceAnnual.AttendanceAnnualPrinEntity
import pe.com.priririo.cubicol.model.CategoryCourseView
import pe.com.priririo.cubicol.model.ConductAnnualView
import pe.com.priririo.cubicol.model.PeriodView
import pe.com.priririo.cubicol.model.StatisticsNoteView
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The school server's grades calls (the "SERVICE_QUALIFICATION" client). */
interface QualificationService {
    suspend fun periods(schoolId: String, yearId: String, studentCode: String): List<PeriodView>
    suspend fun gradesPage(schoolId: String, yearId: String, studentCode: String): DownloadQualificationResponse
    /**
     * From here on the student comes before the year, unlike periods and gradesPage; swapping two
     * String arguments still compiles but sends the wrong fields.
     */
    suspend fun grades(schoolId: String, studentId: String, yearId: String): GradesResponse
    suspend fun conduct(schoolId: String, studentId: String, yearId: String): List<ConductAnnualView>
    /**
     * The only call that can give null: a success without data is passed on rather than replaced.
     */
    suspend fun attendance(schoolId: String, studentId: String, yearId: String): AttendanceAnnualPrinEntity?
    suspend fun statistics(schoolId: String, studentId: String, yearId: String): List<StatisticsNoteView>
    /**
     * Takes token, user type and user from the caller instead of Config, and returns the raw body
     * for the caller to read.
     */
    suspend fun reportCard(
        schoolId: String, token: String, yearId: String, userType: String, userId: String, studentCode: String
    ): ResponseBody

    class Impl(client: Retrofit, private val config: Config) : QualificationService {
        /**
         * Built once per Impl, so every call shares the same Api proxy.
         */
        private val api = client.create(Api::class.java)

        /**
         * result() throws on a non-success status; only a success without datos turns into an
         * empty list.
         */
        override suspend fun periods(schoolId: String, yearId: String, studentCode: String) =
            api.periods(schoolId, yearId, studentCode, config.token()).result() ?: emptyList()

        override suspend fun gradesPage(schoolId: String, yearId: String, studentCode: String) =
            api.gradesPage(schoolId, yearId, studentCode, config.token()).also {
                // This response is no Answer, so its status is checked here, ignoring case:
                // "SUCCESS" passes, "error" throws.
                if (!it.status.equals("success", true)) throw IllegalStateException("Sin página de calificaciones")
            }

        /**
         * A success without datos gives zero terms and no categories instead of null.
         */
        override suspend fun grades(schoolId: String, studentId: String, yearId: String) =
            api.grades(schoolId, studentId, yearId, config.token()).result() ?: GradesResponse(0, emptyList())

        override suspend fun conduct(schoolId: String, studentId: String, yearId: String) =
            api.conduct(schoolId, studentId, yearId, config.token()).result() ?: emptyList()

        override suspend fun attendance(schoolId: String, studentId: String, yearId: String) =
            api.attendance(schoolId, studentId, yearId, config.token()).result()

        override suspend fun statistics(schoolId: String, studentId: String, yearId: String) =
            api.statistics(schoolId, studentId, yearId, config.token()).result() ?: emptyList()

        override suspend fun reportCard(
            schoolId: String, token: String, yearId: String, userType: String, userId: String, studentCode: String
        ) = api.reportCard(schoolId, token, yearId, userType, userId, studentCode)
    }

    /** The server's envelope: [datos] when [status] is "success", else [log] tells why. */
    class Answer<T>(val status: String?, val log: String?, val datos: T?) {
        /**
         * Compares ignoring case, so "Success" passes. A null status fails, and the message falls
         * back to the status text, e.g. "null" when log and status are both null.
         */
        fun result(): T? = if (status.equals("success", true)) datos else throw IllegalStateException(log ?: "$status")
    }

    /** The grades by course: [periodos] is the number of terms of the year. */
    class GradesResponse(val periodos: Int, val categorias: List<CategoryCourseView>?)

    /**
     * The field names are what the server reads. Periods, gradesPage and reportCard send the
     * student as alucod, while grades, conduct, attendance and statistics send it as alumno.
     */
    interface Api {
        @FormUrlEncoded @POST("calificacion/periodos")
        suspend fun periods(@Field("colegio") school: String, @Field("anio") year: String,
                            @Field("alucod") student: String, @Field("token") token: String): Answer<List<PeriodView>>

        @FormUrlEncoded @POST("calificacion/pagina")
        suspend fun gradesPage(@Field("colegio") school: String, @Field("anio") year: String,
                               @Field("alucod") student: String, @Field("token") token: String): DownloadQualificationResponse

        @FormUrlEncoded @POST("calificacion/cursos")
        suspend fun grades(@Field("colegio") school: String, @Field("alumno") student: String,
                           @Field("anio") year: String, @Field("token") token: String): Answer<GradesResponse>

        @FormUrlEncoded @POST("calificacion/conducta")
        suspend fun conduct(@Field("colegio") school: String, @Field("alumno") student: String,
                            @Field("anio") year: String, @Field("token") token: String): Answer<List<ConductAnnualView>>

        @FormUrlEncoded @POST("calificacion/asistencia")
        suspend fun attendance(@Field("colegio") school: String, @Field("alumno") student: String,
                               @Field("anio") year: String, @Field("token") token: String): Answer<AttendanceAnnualPrinEntity>

        @FormUrlEncoded @POST("calificacion/estadistica")
        suspend fun statistics(@Field("colegio") school: String, @Field("alumno") student: String,
                               @Field("anio") year: String, @Field("token") token: String): Answer<List<StatisticsNoteView>>

        /**
         * Returns the body without the envelope, so this call gets no status check.
         */
        @FormUrlEncoded @POST("calificacion/libreta")
        suspend fun reportCard(@Field("colegio") school: String, @Field("token") token: String,
                               @Field("anio") year: String, @Field("tipo") userType: String,
                               @Field("usuario") user: String, @Field("alucod") student: String): ResponseBody
    }
}
