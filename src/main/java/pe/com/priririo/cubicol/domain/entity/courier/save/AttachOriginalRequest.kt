package pe.com.priririo.cubicol.domain.entity.courier.save

import com.google.gson.annotations.SerializedName

/** A file of the forwarded message that the draft keeps. */
data class AttachOriginalRequest(
    @SerializedName("idPublic") val idPublic: String?,
    @SerializedName("attach") val attach: String?,
    @SerializedName("nombre") val nombre: String?
)
