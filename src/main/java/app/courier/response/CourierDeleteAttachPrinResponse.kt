/*
 * Gson-mapped reply to an attachment delete request, carrying only its status.
 */
package app.courier.response

import com.google.gson.annotations.SerializedName

data class CourierDeleteAttachPrinResponse (
    @SerializedName("status")
    val status:String?
)
