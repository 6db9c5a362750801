package pe.com.priririo.cubicol.domain.entity.courier.send

import com.google.gson.annotations.SerializedName
import pe.com.priririo.cubicol.domain.entity.courier.read.CourierAttachEntity

/** A message made ready to write: a reply, a forward, a draft or a new one. */
data class CourierWritePrinEntity(
    @SerializedName("status") val status: String?,
    @SerializedName("mensaje") val mensaje: String?,
    @SerializedName("asunto") val asunto: String?,
    @SerializedName("para") val para: List<CourierUserEntity>?,
    @SerializedName("cc") val cc: List<CourierUserEntity>?,
    @SerializedName("cco") val cco: List<CourierUserEntity>?,
    @SerializedName("adjuntos") val adjuntos: List<CourierAttachEntity>?
)
