package app.courier.ui

/** What the read screen's model asks of its screen. */
interface CourierReadNavigator {
    fun onMoveSuccess(message: String?)
    fun showMessage(message: String?)
    fun showReplyMenu()
}
