/*
 * Carries one message as the server returns it for reading. The outer class holds the answer's
 * status and log beside the message. The inner one holds the subject, date, body, sender,
 * recipient and attachment lists, and it reuses the user and attachment types. Gson fills each
 * field by its SerializedName key.
 */
package pe.com.priririo.cubicol.domain.entity.courier.read

import com.google.gson.annotations.SerializedName
import pe.com.priririo.cubicol.domain.entity.courier.send.CourierUserEntity

/** One message as the server gives it to read; [deFinalStr] is its sender as one line. */
data class CourierReadPrinEntity(
    @SerializedName("status") val status: String?,
    @SerializedName("log") val log: String?,
    @SerializedName("deFinalStr") val deFinalStr: String?,
    @SerializedName("datos") val datos: CourierReadEntity?
)

/**
 * Each list stays null when its key is missing from the answer.
 */
data class CourierReadEntity(
    @SerializedName("id") val id: String?,
    @SerializedName("asunto") val asunto: String?,
    @SerializedName("fecha") val fecha: String?,
    @SerializedName("mensaje") val mensaje: String?,
    @SerializedName("mensajeStr") val mensajeStr: String?,
    @SerializedName("de") val de: List<CourierUserEntity>?,
    @SerializedName("para") val para: List<CourierUserEntity>?,
    @SerializedName("cc") val cc: List<CourierUserEntity>?,
    @SerializedName("cco") val cco: List<CourierUserEntity>?,
    @SerializedName("adjuntos") val adjuntos: List<CourierAttachEntity>?
)
