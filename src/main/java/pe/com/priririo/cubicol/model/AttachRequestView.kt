package pe.com.priririo.cubicol.model

import java.io.Serializable

/**
 * A file of a homework answer: a local path when it is still to be sent, or the server's
 * publication and attach ids when it was sent already.
 */
data class AttachRequestView(
    val publishId: String?,
    val attach: String?,
    val path: String?,
    val name: String,
    val type: String?,
    val bytes: String?,
    val resend: Boolean?,
    val cloudStorage: Boolean?,
    val preview: Boolean?,
    val preview_url: String?
) : Serializable
