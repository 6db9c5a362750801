/*
 * Plays a single video full screen. The URL comes from the "urlVideoBundle" argument, a
 * MediaController anchored to the VideoView supplies the controls, and playback starts once the
 * video is prepared. The back button and the system back key each go through a listener built on
 * this fragment, and navController comes from the activity's nav host.
 */
package pe.com.priririo.cubicol.features.ui.videoPreview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.ui.common.ActionClickListener
import app.videopreview.VideoPreviewBackCallback
import pe.cubicol.android.alexanderfleming.R
import tg.FragmentVideoPreviewBinding

/** A video of a post ("urlVideoBundle") played full screen; back returns to the feed. */
class VideoPreviewFragment : Fragment() {
    lateinit var navController: NavController
    lateinit var binding: FragmentVideoPreviewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_preview, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // does not pile up on later visits.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, VideoPreviewBackCallback(this))
        binding.btnBack.setOnClickListener(ActionClickListener(28, this))
        val video = binding.videoView
        video.setMediaController(MediaController(requireContext()).also { it.setAnchorView(video) })
        video.setVideoURI(Uri.parse(requireArguments().getString("urlVideoBundle")))
        // setVideoURI prepares asynchronously, so starting only in the prepared listener keeps
        // start from running before the media is ready.
        video.setOnPreparedListener { video.start() }
    }
}
