package pe.com.priririo.cubicol.model

/** A file attached to the message being written: [id] is its id in the draft [idPub]. */
data class UploadAttachView(
    val id: Int,
    val name: String,
    val idPub: String?,
    val type: String
)
