package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A file attached to a publication, as lists of attachments show it. */
data class AttachFilesView(
    val publishId: String? = null,
    val attach: String? = null,
    val name: String? = null,
    val type: String? = null,
    val bytes: String? = null,
    val preview: Boolean? = null,
    val url: String? = null,
    val routeFile: String? = null,
    val typeFile: String? = null
) : Serializable
