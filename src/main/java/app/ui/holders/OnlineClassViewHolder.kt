package app.ui.holders

import tg.ItemPublishOnlineClassBinding

/**
 * An online-class post, with its join and link buttons.
 */
class OnlineClassViewHolder(binding: ItemPublishOnlineClassBinding) : BaseViewHolder<ItemPublishOnlineClassBinding>(binding)
