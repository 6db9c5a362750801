package pe.com.priririo.cubicol.domain.entity.courier.move

import com.google.gson.annotations.SerializedName

/** One message to move to another folder. */
data class CourierMoveMessageRequest(
    @SerializedName("id") val id: String
)
