package pe.com.priririo.cubicol.model

/** A file attached to a message being read. */
data class CourierAttachView(
    val idPublic: String?,
    val attach: String?,
    val name: String?,
    val mime: String?,
    val preview: Boolean?,
    val preview_url: String?
) : SerialParcel {
    companion object {
        @JvmField
        val CREATOR = SerialCreator(CourierAttachView::class.java)
    }
}
