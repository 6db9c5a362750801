package app.ui.common

import android.view.View

/**
 * A tap on photo cell [position] of a gallery post: the adapter's [PublishGalleryAdapter.onClick] hears it.
 */
class GalleryClickListener(private val adapter: PublishGalleryAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onClick(position)
    }
}
