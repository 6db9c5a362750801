package app.ui.holders

import tg.ItemPublishNewsBinding

/**
 * A news post (general or project news).
 */
class NewsViewHolder(binding: ItemPublishNewsBinding) : BaseViewHolder<ItemPublishNewsBinding>(binding)
