package app.ui.holders

import app.databinding.ViewYoutubeBinding
import q9.e_2
import r9.a_2

/**
 * A view holder that holds a YouTube player view.
 */
class YouTubeViewHolder(binding: ViewYoutubeBinding): BaseViewHolder<ViewYoutubeBinding>(binding) {
    var youTubePlayer: e_2? = null
    /**
     * The id is read inside the ready callback, so it must be set before that callback fires.
     */
    var videoId = ""
    init {
        // The player is only set up when the binding has a player view.
        binding.youTubePlayerView?.let {
            it.b.youTubePlayer.d(object : a_2() {
                override fun h(youTubePlayer: e_2) {
                    // youTubePlayer stays null until this callback has run.
                    this@YouTubeViewHolder.youTubePlayer = youTubePlayer
                    youTubePlayer.e(videoId, 0f)
                }
            })
        }
    }
}
