package app.ui.holders

import androidx.recyclerview.widget.LinearLayoutManager
import tg.ItemPublishEventBinding

/**
 * An event post, with the list of its attachments.
 */
class EventViewHolder(binding: ItemPublishEventBinding) : BaseViewHolder<ItemPublishEventBinding>(binding) {
    val linearLayoutManager = LinearLayoutManager(binding.root.context)
}
