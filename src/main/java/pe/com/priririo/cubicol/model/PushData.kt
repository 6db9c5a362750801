package pe.com.priririo.cubicol.model

/**
 * The data of a push notification as the app's screens receive it (a JSON string or a Parcelable
 * argument).
 */
data class PushData(
    val description: String? = null,
    val label: String? = null,
    val publication: String? = null,
    val title: String? = null,
    val urlPhoto: String? = null,
    val body: String? = null,
    val type: String? = null,
    val date: String? = null,
    val course: String? = null
) : SerialParcel {
    companion object {
        @JvmField
        val CREATOR = SerialCreator(PushData::class.java)
    }
}
