/*
 * Maps the server's answer to sending a message into its status and log text.
 */
package pe.com.priririo.cubicol.domain.entity.courier.send

import com.google.gson.annotations.SerializedName

data class CourierSendPrinEntity(
    @SerializedName("status") val status: String?,
    @SerializedName("log") val log: String?
)
