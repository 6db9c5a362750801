package app.ui.holders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tg.ItemPublishGalleryBinding

/**
 * A gallery post: its photos in a horizontal strip with the holder's own layout manager and pool.
 */
class GalleryViewHolder(binding: ItemPublishGalleryBinding) : BaseViewHolder<ItemPublishGalleryBinding>(binding) {
    val linearLayoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
    val recycledViewPool = RecyclerView.RecycledViewPool()
}
