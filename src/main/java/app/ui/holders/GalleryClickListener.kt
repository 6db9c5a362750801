package app.ui.holders

import app.ui.common.PublishAdapter
import pe.com.priririo.cubicol.model.PublishView

/**
 * A tap on a photo of a gallery post. Cell 0 is the cover, opened alone ([PublishAdapter.ContentType.IMAGE]);
 * the others open the post's photos ([PublishAdapter.ContentType.GALLERY]) from the one tapped.
 */
class GalleryClickListener(
    private val listener: (PublishView, PublishAdapter.ContentType) -> Unit,
    private val publishView: PublishView
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (position == 0) listener(publishView, PublishAdapter.ContentType.IMAGE)
        else listener(publishView.copy(selectedPhoto = position - 1), PublishAdapter.ContentType.GALLERY)
    }
}
