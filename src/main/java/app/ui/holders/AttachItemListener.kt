package app.ui.holders

import app.ui.common.PublishAdapter
import pe.com.priririo.cubicol.model.AttachFilesView
import pe.com.priririo.cubicol.model.PublishView

/**
 * A tap on an attachment of [publishView]: the file is handed to [listenerAttach] to be fetched.
 */
class AttachItemListener(
    private val listenerAttach: (AttachFilesView) -> Unit,
    private val listener: (PublishView, PublishAdapter.ContentType) -> Unit,
    private val publishView: PublishView
) : (AttachFilesView) -> Unit {
    override fun invoke(attach: AttachFilesView) {
        listenerAttach(attach)
    }
}

/** An event's attachment is fetched the same way. */
typealias EventAttachListener = AttachItemListener
