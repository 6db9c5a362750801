/*
 * Once the MediaPlayer is prepared, this shows the player controls and writes the video length
 * into the duration label as hours:minutes:seconds.
 */
package app.ui.holders

import android.media.MediaPlayer
import android.view.View

/**
 * A listener that is called when the video is ready to play.
 */
class VideoPreparedListener(val holder: VideoViewHolder): MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer) {
        val binding = holder.binding
        binding.playerControls.visibility = View.VISIBLE

        // The duration in milliseconds is cut down to whole seconds. For example, 3,725,000 ms
        // gives 3725 s, which yields seconds 5, minutes 62 % 60 = 2 and hours 1, so the label
        // reads 1:02:05. Hours wrap at 24.
        val duration = binding.videoView.duration / 1000
        val seconds = duration % 60
        val minutes = duration / 60 % 60
        val hours = duration / (60 * 60) % 24
        val timeString = "%d:%02d:%02d".format(hours, minutes, seconds)
        binding.durationText.text = "Duración: $timeString "
        println("## LA DURACION ES: $timeString")
    }
}
