package remote

import app.schedule.response.SchedulePrinResponse
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The school server's calls for class attendance, the calendar of events and the timetable. Each
 * is asked for one child, by its code (alucod).
 */
interface AgendaService {
    @FormUrlEncoded
    @POST("attendance/periods")
    suspend fun attendancePeriods(@Field("alucod") alucod: String): AgendaResponse<AttendancePeriodsResponse>

    @FormUrlEncoded
    @POST("attendance/sessions")
    suspend fun attendanceSessions(
        @Field("alucod") alucod: String,
        @Field("periodo") period: String,
        @Field("tipo") type: String
    ): AgendaResponse<List<AttendanceResponse>>

    @FormUrlEncoded
    @POST("calendar/events")
    suspend fun events(@Field("alucod") alucod: String): AgendaResponse<EventsResponse>

    @FormUrlEncoded
    @POST("schedule/get")
    suspend fun schedule(@Field("alucod") alucod: String): AgendaResponse<SchedulePrinResponse>
}

/** The server's envelope: status "success" with its data in datos, or an error told in log. */
class AgendaResponse<T>(val status: String?, val log: String?, val datos: T?)

class AttendancePeriodsResponse(val periodos: List<PeriodResponse>?, val tipos: List<AttendanceTypeResponse>?)

class PeriodResponse(val numero: String?, val nombre: String?, val actual: Boolean?)

class AttendanceTypeResponse(val tipo: String?, val nombre: String?, val color: String?)

class AttendanceResponse(
    val fecha: String?,
    val hora: String?,
    val curso: String?,
    val docente: String?,
    val tipo: String?,
    val tipoDes: String?,
    val color: String?
)

class EventsResponse(val tipos: List<PublicationTypeResponse>?, val eventos: List<EventResponse>?)

class PublicationTypeResponse(val tipo: String?, val nombre: String?, val color: String?)

class EventResponse(
    val id: String?,
    val fecha: String?,
    val hora: String?,
    val titulo: String?,
    val descripcion: String?,
    val tipo: String?,
    val docente: String?
)

/** The data of a "success" answer, else the server's message as a failure. */
fun <T> AgendaResponse<T>.toEither(): Either<Failure, T> {
    val data = datos
    return if (status == "success" && data != null) Either.Right(data)
    else Either.Left(Failure.ServerError(log ?: ""))
}
