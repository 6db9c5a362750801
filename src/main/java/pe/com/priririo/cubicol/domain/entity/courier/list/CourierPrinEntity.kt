/*
 * Gson reads a folder reply into three nested levels: the envelope with status and log, the list
 * data with its messages and a color, and each message. @SerializedName fixes every JSON key, so
 * the Kotlin properties can be renamed without breaking parsing.
 */
package pe.com.priririo.cubicol.domain.entity.courier.list

import com.google.gson.annotations.SerializedName

/** The messages of one folder, newest first, as the server lists them. */
data class CourierPrinEntity(
    @SerializedName("status") val status: String?,
    @SerializedName("log") val log: String?,
    @SerializedName("datos") val datos: CourierListEntity?
)

data class CourierListEntity(
    @SerializedName("mensajes") val mensajes: List<CourierEmailEntity>?,
    @SerializedName("color") val color: String?
)

/**
 * Every field is a string, including leido, fecha and hora, except adjuntos, the only numeric
 * field, which is null when absent.
 */
data class CourierEmailEntity(
    @SerializedName("id") val id: String?,
    @SerializedName("buzon") val buzon: String?,
    @SerializedName("de") val de: String?,
    @SerializedName("deEmail") val deEmail: String?,
    @SerializedName("asunto") val asunto: String?,
    @SerializedName("resumen") val resumen: String?,
    @SerializedName("fecha") val fecha: String?,
    @SerializedName("hora") val hora: String?,
    @SerializedName("leido") val leido: String?,
    @SerializedName("adjuntos") val adjuntos: Int?,
    @SerializedName("para") val para: String?,
    @SerializedName("cc") val cc: String?,
    @SerializedName("color") val color: String?
)
