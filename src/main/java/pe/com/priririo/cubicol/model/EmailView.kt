package pe.com.priririo.cubicol.model

/**
 * One message of a courier folder as the list shows it. [label] is the folder id. [read] is null
 * while the message is unread.
 */
class EmailView(
    val id: String?,
    val label: String?,
    val from: String?,
    val fromEmail: String?,
    val subject: String?,
    val preview: String?,
    val date: String?,
    val hour: String?,
    private var read: String?,
    val attach: String?,
    val to: String?,
    val cc: String?,
    val color: String?,
    val initials: String,
    var isSelected: Boolean = false
) : SerialParcel {

    fun setRead(read: String?) {
        this.read = read
    }

    fun isRead(): Boolean = !read.isNullOrEmpty()

    companion object {
        @JvmField
        val CREATOR = SerialCreator(EmailView::class.java)
    }
}
