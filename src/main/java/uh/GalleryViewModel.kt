/*
 * Holds the gallery screen's state as LiveData the screen observes, and passes taps on to the
 * GalleryNavigator the screen attaches; while no navigator is attached, those calls are dropped.
 * Tapping an album sets selectedAlbum, and tapping a photo asks for the position dialog with that
 * photo's list. PublishCallback handles the result of a load: it turns loading off first, then
 * fills either publishes or the error flag and message.
 */
package uh

import androidx.lifecycle.MutableLiveData
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.publish.GetPublishUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.PublishView
import pe.com.priririo.cubicol.model.PublishesView
import session.UserSession

interface GalleryNavigator {
    fun showAlbum(name: String, photos: PublishView, album: PublishesView)
    fun showPositionDialog(position: Int, list: List<PublishesView>)
    fun autoOpenFirstItem()
}

/** The photo gallery: the school's albums, and the photos of the album opened. */
class GalleryViewModel(val preferences: UserSession, val getPublishUseCase: GetPublishUseCase) : BaseViewModel<GalleryNavigator>() {
    val headerTitle = MutableLiveData<String>()
    val headerSubtitle = MutableLiveData<String>()
    val publishes = MutableLiveData<List<PublishView>?>()
    val selectedAlbum = MutableLiveData<PublishView>()
    val messageError = MutableLiveData<String>()
    val albumAdapter = AlbumAdapter(ArrayList()) { selectedAlbum.value = it }
    val photoAdapter = PhotoAdapter(ArrayList()) { position, list -> navigator?.showPositionDialog(position, list) }

    fun onPublishesLoaded() {
        navigator?.autoOpenFirstItem()
    }
}

/** Hands the albums to the screen, or the failure's message. */
class PublishCallback(private val viewModel: GalleryViewModel) : (Either<Failure, List<PublishView>>) -> Unit {
    override fun invoke(result: Either<Failure, List<PublishView>>) {
        viewModel.showLoading(false)
        result.either({
            viewModel.showErrorCause(true)
            // Only a ServerError's own message is shown; any other failure, or a ServerError with
            // no message, gets the fixed Spanish text.
            viewModel.messageError.value = (it as? Failure.ServerError)?.message ?: "No se pudo cargar la galería"
        }, { viewModel.publishes.value = it })
    }
}
