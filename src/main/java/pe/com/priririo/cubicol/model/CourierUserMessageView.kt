package pe.com.priririo.cubicol.model

/** A sender or recipient of a message: [usuario] is the address, [name] the person. */
data class CourierUserMessageView(
    val usuario: String?,
    val name: String?
) : SerialParcel {
    companion object {
        @JvmField
        val CREATOR = SerialCreator(CourierUserMessageView::class.java)
    }
}
