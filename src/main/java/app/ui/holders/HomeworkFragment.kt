package app.ui.holders

import androidx.recyclerview.widget.LinearLayoutManager
import tg.ItemPublishReleaseAttachBinding

/**
 * A post with files (a view holder, despite its name): the list of its attachments and the notice
 * shown while one is fetched.
 */
class HomeworkFragment(binding: ItemPublishReleaseAttachBinding) : BaseViewHolder<ItemPublishReleaseAttachBinding>(binding) {
    val linearLayoutManager = LinearLayoutManager(binding.root.context)
}
