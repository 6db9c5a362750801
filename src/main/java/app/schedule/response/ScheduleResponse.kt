/*
 * Gson-mapped schedule details: the existe flag and the tipo and ruta strings, each null when
 * missing.
 */
package app.schedule.response

import com.google.gson.annotations.SerializedName

data class ScheduleResponse (
    @SerializedName("existe")
    val existe:Boolean?,
    @SerializedName("tipo")
    val tipo:String?,
    @SerializedName("ruta")
    val ruta:String?
)
