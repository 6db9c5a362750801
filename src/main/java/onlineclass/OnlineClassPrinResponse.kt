/*
 * Gson model of an online class response: the status and log strings plus the nested datos
 * payload, all nullable.
 */
package onlineclass

import com.google.gson.annotations.SerializedName

data class OnlineClassPrinResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("datos")
    val datos: OnlineClassDataResponse?,
    @SerializedName("log")
    val log: String?
)
