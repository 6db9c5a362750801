package app.homework

import pe.com.priririo.cubicol.model.AttachRequestView

/** What the delivered-answer screen does for its view model. */
interface ReviewHomeworkNavigator {
    fun openAttachment(item: AttachRequestView)
    fun showPreview(url: String)
}
