/*
 * Maps the server's answer to a message move into its status and log text.
 */
package pe.com.priririo.cubicol.domain.entity.courier.move

import com.google.gson.annotations.SerializedName

data class CourierMoveMessagePrinEntity(
    @SerializedName("status") val status: String?,
    @SerializedName("log") val log: String?
)
