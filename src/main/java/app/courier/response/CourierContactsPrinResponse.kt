package app.courier.response

import com.google.gson.annotations.SerializedName
import pe.com.priririo.cubicol.domain.entity.courier.contacts.CourierContactEntity

/**
 * The contacts answer: "datos" holds "contactos".
 */
data class CourierContactsPrinResponse (
    @SerializedName("status")
    val status:String?,
    @SerializedName("datos")
    val datos: Map<String, List<CourierContactEntity>>?
)
