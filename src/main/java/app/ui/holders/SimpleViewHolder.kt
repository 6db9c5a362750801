package app.ui.holders

import tg.ItemPublishReleaseBinding as ViewSimpleBinding

/**
 * A view holder bound to a [ViewSimpleBinding].
 */
class SimpleViewHolder(binding: ViewSimpleBinding): BaseViewHolder<ViewSimpleBinding>(binding) {
    companion object {
        /**
         * Item view type reported for this holder.
         */
        const val ITEM_TYPE = 0
    }
}
