/*
 * Holds a YouTube player view, and once the player reports ready it keeps the player reference and
 * cues the holder's videoId.
 */
package app.ui.holders

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import tg.ItemPublishVideoBinding as ViewYoutubeBinding

/**
 * A view holder that holds a YouTube player view.
 */
class YouTubeViewHolder(binding: ViewYoutubeBinding): BaseViewHolder<ViewYoutubeBinding>(binding) {
    var youTubePlayer: YouTubePlayer? = null
    var videoId = ""
    /**
     * The listener is added only when the binding has a youTubePlayerView. videoId is read when
     * onReady fires, so it must be set before then, and youTubePlayer stays null until then.
     */
    init {
        binding.youTubePlayerView?.let {
            it.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    this@YouTubeViewHolder.youTubePlayer = youTubePlayer
                    // cueVideo loads the video at 0 seconds without starting playback.
                    youTubePlayer.cueVideo(videoId, 0f)
                }
            })
        }
    }
}
