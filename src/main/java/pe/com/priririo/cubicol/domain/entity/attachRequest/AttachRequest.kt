package pe.com.priririo.cubicol.domain.entity.attachRequest

/** A file to send with an answer: [path] is the local file uploaded as a part. */
data class AttachRequest(
    val publishId: String?,
    val attach: String?,
    val path: String?,
    val name: String?,
    val type: String?,
    val bytes: String?,
    val resend: Boolean?,
    val cloudStorage: Boolean?
)
