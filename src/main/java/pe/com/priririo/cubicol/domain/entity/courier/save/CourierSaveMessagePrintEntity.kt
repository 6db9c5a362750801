package pe.com.priririo.cubicol.domain.entity.courier.save

import com.google.gson.annotations.SerializedName

/** A saved draft: [publicacion] is its id. */
data class CourierSaveMessagePrintEntity(
    @SerializedName("status") val status: String?,
    @SerializedName("publicacion") val publicacion: String?
)
