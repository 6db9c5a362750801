/*
 * Gson wrapper that maps the atenciones JSON array to attention records. The list is null when the
 * key is absent.
 */
package app.medical

import com.google.gson.annotations.SerializedName

data class MedicalAttentionPrinResponse(
    @SerializedName("atenciones")
    val attentionResponses: List<MedicalAttentionResponse>?
)
