/*
 * Gson wrapper for the schedule reply, holding the nullable horario object.
 */
package app.schedule.response

import com.google.gson.annotations.SerializedName

data class SchedulePrinResponse (
    @SerializedName("horario")
    val horario:ScheduleResponse?
)
