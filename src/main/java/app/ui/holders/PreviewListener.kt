package app.ui.holders

import pe.com.priririo.cubicol.model.AttachFilesView

/**
 * The preview of an attachment: its address goes to [previewCallback].
 */
class PreviewListener(private val previewCallback: (String) -> Unit) : (AttachFilesView) -> Unit {
    override fun invoke(attach: AttachFilesView) {
        previewCallback(attach.url ?: "")
    }
}

/** An event's attachment is previewed the same way. */
typealias EventPreviewListener = PreviewListener
