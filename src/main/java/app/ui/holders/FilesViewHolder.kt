package app.ui.holders

import androidx.recyclerview.widget.LinearLayoutManager
import tg.ItemPublishReleaseAttachBinding

/**
 * A post with files: the list of its attachments and the notice
 * shown while one is fetched.
 */
class FilesViewHolder(binding: ItemPublishReleaseAttachBinding) : BaseViewHolder<ItemPublishReleaseAttachBinding>(binding) {
    val linearLayoutManager = LinearLayoutManager(binding.root.context)
}
