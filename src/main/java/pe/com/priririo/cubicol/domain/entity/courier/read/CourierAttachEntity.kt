package pe.com.priririo.cubicol.domain.entity.courier.read

import com.google.gson.annotations.SerializedName

/** A file attached to a message at the server. */
data class CourierAttachEntity(
    @SerializedName("idPublic") val idPublic: String?,
    @SerializedName("attach") val attach: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("mime") val mime: String?,
    @SerializedName("preview") val preview: Boolean?,
    @SerializedName("preview_url") val previewUrl: String?
)
