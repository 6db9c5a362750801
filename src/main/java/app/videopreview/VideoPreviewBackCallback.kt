/*
 * Back-press handler, enabled from creation, that pops the navigation stack only when a previous
 * entry exists. On the start destination the press is consumed and nothing happens.
 */
package app.videopreview

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.videoPreview.VideoPreviewFragment

class VideoPreviewBackCallback (private val fragment: VideoPreviewFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (fragment.navController.previousBackStackEntry?.destination != null)
            fragment.navController.popBackStack()
    }
}
