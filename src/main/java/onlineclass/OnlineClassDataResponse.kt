/*
 * Gson model of the online class payload, holding the nullable enlace field.
 */
package onlineclass

import com.google.gson.annotations.SerializedName

data class OnlineClassDataResponse(
    @SerializedName("enlace")
    val enlace: String?
)
