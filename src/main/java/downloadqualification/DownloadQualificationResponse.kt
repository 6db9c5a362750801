package downloadqualification

import com.google.gson.annotations.SerializedName

/** The server's answer with the address of the grades page ([DownloadQualificationDataResponse.name]). */
data class DownloadQualificationResponse(
    val status: String?,
    @SerializedName("datos") val data: DownloadQualificationDataResponse?
)

data class DownloadQualificationDataResponse(
    val secure: String?,
    val name: String?,
    val description: String?
)
