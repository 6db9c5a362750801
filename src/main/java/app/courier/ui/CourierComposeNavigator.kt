package app.courier.ui

import pe.com.priririo.cubicol.model.CourierContactsView

/** What the compose screen's model and handlers ask of its screen. */
interface CourierComposeNavigator {
    fun setDraftPubId(idPub: String?)
    fun onFileAttached(path: String, idPub: String?, id: Int, name: String, type: String)
    fun showError(message: String?)
    fun showMessage(message: String) = showError(message)
    fun onAttachRemoved()
    /** A send or an upload failed: the screen's changes are saved again. */
    fun allowSaving()
    fun onContactSelected(contact: CourierContactsView)
    fun navigateToCourierList()
    fun onMessageSent()
    fun goBack()
}
