package app.homework

import pe.com.priririo.cubicol.model.AttachRequestView

/** What the homework writing screen does for its view model and its buttons. */
interface MakeHomeworkNavigator {
    fun onDeleteFile(item: AttachRequestView, position: Int)
    fun showStatusMessage(message: String)
    fun showInfoMessage(message: String)
    fun onHomeworkUpdated()
    fun onResponseTimeReceived(stringDate: String)
}
