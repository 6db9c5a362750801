package app.ui.holders

import tg.ItemPublishReleaseVideoBinding as ViewVideoBinding

/**
 * A view holder that holds a video view.
 */
class VideoViewHolder(binding: ViewVideoBinding): BaseViewHolder<ViewVideoBinding>(binding) {
    /**
     * This flag is toggled by ClickDispatcher action 0 and starts false, matching a video that is
     * not playing.
     */
    var playing = false
}
