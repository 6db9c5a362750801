package uh

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.gallery.GalleryFragment
import pe.com.priririo.cubicol.model.PublishView
import pe.com.priririo.cubicol.model.PublishesView

/** Opens the album chosen: its cover first, then its photos. */
class AlbumObserver(private val fragment: GalleryFragment) : (PublishView) -> Unit {
    override fun invoke(album: PublishView) {
        fragment.showAlbum(album.title ?: "", album, PublishesView(album.id, album.portada, album.title))
    }
}

class ErrorObserver(private val fragment: GalleryFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.showToast(message)
    }
}

/** Back leaves the gallery for the previous screen. */
class BackPressedCallback(private val fragment: GalleryFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.navController.popBackStack()
    }
}
