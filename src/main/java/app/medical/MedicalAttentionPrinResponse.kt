package app.medical

import i9.b_2

/**
 * The list is nullable; callers must handle null as well as empty.
 */
data class MedicalAttentionPrinResponse(
    @b_2("atenciones")
    val attentionResponses: List<MedicalAttentionResponse>?
)
