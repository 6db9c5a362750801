package pe.com.priririo.cubicol.domain.entity.courier.send

import com.google.gson.annotations.SerializedName

/** A sender or recipient at the server: [usuario] is the address, [name] the person. */
data class CourierUserEntity(
    @SerializedName("usuario") val usuario: String?,
    @SerializedName("name") val name: String?
)
