package app.courier.ui

/** The compose screen's attachment list calls back here when a file is removed. */
interface ComposeReplyListener {
    fun removeAttachment(idPub: String?, idEntity: String?, name: String, position: Int)
}
