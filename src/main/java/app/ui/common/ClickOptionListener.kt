package app.ui.common

import android.view.View
import pe.com.priririo.cubicol.model.ClassroomRecordView
import pe.com.priririo.cubicol.model.GalriTiaAttemptView

/** A click on a list row option; [kind] tells which adapter and which of its callbacks. */
class ClickOptionListener(val adapter: Any, val kind: Int, val item: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            5 -> {
                val attempt = item as GalriTiaAttemptView
                (adapter as GalriTiaAttemptAdapter).onClickGoSeeResultWebView(attempt.attempt ?: "")
            }
            8 -> (adapter as ClassroomRecordAdapter).seeInApp(true, item as ClassroomRecordView)
        }
    }
}
