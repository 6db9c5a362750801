/*
 * Gson-mapped reply to an attachment upload: status, publicacion and the adjunto number, each null
 * when absent.
 */
package app.courier.response

import com.google.gson.annotations.SerializedName

data class CourierUploadAttachPrinResponse (
    @SerializedName("status")
    val status:String?,
    @SerializedName("publicacion")
    val publicacion:String?,
    @SerializedName("adjunto")
    val adjunto: Int?
)
