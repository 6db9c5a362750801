package app.homework

import pe.com.priririo.cubicol.model.AttachRequestView

/** What the teacher's review screen does for its view model. */
interface ReviewNavigator {
    fun localFileView(item: AttachRequestView)
    fun showRubric()
}
