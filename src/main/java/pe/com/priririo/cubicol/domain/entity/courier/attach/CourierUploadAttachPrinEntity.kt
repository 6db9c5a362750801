package pe.com.priririo.cubicol.domain.entity.courier.attach

/** A file uploaded into the draft [publicacion], where its id is [adjunto]. */
data class CourierUploadAttachPrinEntity(
    val status: String?,
    val publicacion: String?,
    val adjunto: Int
)
