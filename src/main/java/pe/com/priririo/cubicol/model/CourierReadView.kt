package pe.com.priririo.cubicol.model

/** A message as the read screen shows it: [message] is the HTML body, [messageStr] its plain text. */
data class CourierReadView(
    val id: String?,
    val subject: String?,
    val date: String?,
    val de: List<CourierUserMessageView>?,
    val para: List<CourierUserMessageView>?,
    val cc: List<CourierUserMessageView>?,
    val cco: List<CourierUserMessageView>?,
    val message: String?,
    val messageStr: String?,
    val attachFiles: List<CourierAttachView>?
) : SerialParcel {
    companion object {
        @JvmField
        val CREATOR = SerialCreator(CourierReadView::class.java)
    }
}
