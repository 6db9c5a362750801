/*
 * Runs a gallery screen. On view setup it registers itself as the view model's navigator, starts a
 * publish request built from stored preferences, and observes the publishes, error message and
 * selected album. Each publish result fills the album adapter, and onPublishesLoaded runs after
 * the next layout of rvPhotos. As GalleryNavigator it fills the photo adapter in showAlbum and
 * saves photosView there, which showPositionDialog needs later. autoOpenFirstItem clicks the first
 * cell only while photoDialogCount is still 0.
 */
package pe.com.priririo.cubicol.features.ui.gallery

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.doOnNextLayout
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import jh.PhotoDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.devs.vectorchildfinder.VectorChildFinder
import com.devs.vectorchildfinder.VectorDrawableCompat
import pe.cubicol.android.alexanderfleming.R
import pe.com.priririo.cubicol.domain.usecase.publish.GetPublishUseCase
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.base.CallbackObserver
import pe.com.priririo.cubicol.model.PublishView
import pe.com.priririo.cubicol.model.PublishesView
import tg.FragmentGalleryBinding
import uh.BackPressedCallback
import uh.GalleryViewModel
import uh.ErrorObserver
import uh.GalleryNavigator
import uh.AlbumObserver
import uh.PublishCallback
import app.ui.common.ActionClickListener
import app.ui.holders.ClickDispatcher

class GalleryFragment :
    BaseFragment<FragmentGalleryBinding, GalleryViewModel>(),
    GalleryNavigator {

    private val viewModel : GalleryViewModel by viewModel()
    lateinit var navController: NavController

    /**
     * Raised by showPositionDialog; autoOpenFirstItem checks it is below 1, so after one dialog
     * has been shown the first cell is no longer clicked automatically.
     */
    var photoDialogCount = 0

    override val myViewModel: GalleryViewModel
        get() = viewModel

    override val getLayoutId: Int
        get() = R.layout.fragment_gallery

    override val getBindingVariable: Int
        get() = 24

    lateinit var photosView : PublishView
    /**
     * Replaces the photo adapter's items and clears the refreshing and error states; an album with
     * 3 publishes yields 4 items.
     */
    override fun showAlbum(name: String, photos: PublishView, album: PublishesView) {
        viewDataBinding.albumName.text = name
        photosView = photos
        // The album itself comes first, followed by its publishes
        val list = ArrayList<PublishesView>()
        list.add(album)
        // A null publishes list adds nothing, so only the album entry remains.
        list.addAll(photos.publishes ?: ArrayList())
        with(myViewModel) {
            setRefreshing(false)
            showErrorCause(false)
            photoAdapter.items.clear()
            photoAdapter.items.addAll(list)
            photoAdapter.notifyDataSetChanged()
        }
    }

    /**
     * position indexes into list, and a copy of list replaces the saved publishes, so the dialog
     * gets the grid's items instead of the album's own publishes.
     */
    override fun showPositionDialog(position: Int, list: List<PublishesView>) {
        val fragment = PhotoDialogFragment()

        // photosView is lateinit and only set in showAlbum; calling this before any album has been
        // shown throws.
        // The dialog pages the grid (the cover, then the photos), from the cell tapped.
        val bundle = bundleOf(
            "photosGalleryBundle" to photosView.copy(publishes = list.toList()),
            "positionBundle" to position
        )

        fragment.arguments = bundle

        // The count rises before show, so auto-opening stops as soon as a dialog is requested.
        photoDialogCount += 1

        fragment.show(childFragmentManager, "")
    }

    /**
     * Starts the publish use case in viewModelScope, so the request is tied to the view model's
     * lifetime rather than the view's; a PublishCallback wrapping the view model receives the
     * result.
     */
    fun executeUseCase(){
        with(myViewModel){
            showLoading(true)
            val prefs = preferences
            // The arguments are positional, so the fixed values 40, "0" and "G" and the null slots
            // must keep their order to match Params.
            val params = GetPublishUseCase.Params(
                prefs.getSchoolCode(), prefs.getUserCode(), prefs.getToken(),
                prefs.getPeriodCode(), prefs.getProfileCode(), prefs.getStudentCode(),
                prefs.getLevelCode(), prefs.getSectionCode(),
                40, "0", prefs.getLanguageCode(),
                null, null, null, null, null, null, null, null,
                "G", null
            )
            getPublishUseCase.invoke(viewModelScope, params, PublishCallback(this))
        }
    }

    override fun onFragmentViewReady(view: View) {
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, BackPressedCallback(this))

        // The navigator is registered before executeUseCase, so it is already set when the request
        // starts.
        myViewModel.setNavigator(this)

        executeUseCase()

        with(myViewModel) {
            headerTitle.postValue(preferences.getHeaderTitle())
            headerSubtitle.postValue(preferences.getHeaderSubtitle())
        }

        // Null emissions are ignored; each non-null one replaces the album adapter's items.
        myViewModel.publishes.observe(viewLifecycleOwner, CallbackObserver({
            it?.let {
                with(myViewModel) {
                    setRefreshing(false)
                    showErrorCause(false)
                    albumAdapter.items.clear()
                    albumAdapter.items.addAll(it)
                    albumAdapter.notifyDataSetChanged()
                }
                // This waits for rvPhotos to finish its next layout, so onPublishesLoaded sees the
                // laid-out views instead of the pre-update ones.
                viewDataBinding.rvPhotos.doOnNextLayout { myViewModel.onPublishesLoaded() }
            }
        }, 18))

        myViewModel.messageError.observe(viewLifecycleOwner, CallbackObserver(ErrorObserver(this), 23))
        myViewModel.selectedAlbum.observe(viewLifecycleOwner, CallbackObserver(AlbumObserver(this), 19))

        // Paths of the album icon
        val vector = VectorChildFinder(requireContext(),
            R.drawable.ic_album, viewDataBinding.imgAlbum)
        // Both paths are looked up in ic_album as drawn in imgAlbum; part1 and part2 stay unset
        // until this runs.
        part1 = vector.findPathByName("part1")
        part2 = vector.findPathByName("part2")

        viewDataBinding.btnBack.setOnClickListener(ClickDispatcher(17, this))

        viewDataBinding.btnHome.setOnClickListener(ActionClickListener(19, this))
    }

    // Opens the first item as long as no photo dialog has been shown yet
    override fun autoOpenFirstItem() {
        // When position 0 is not laid out or the list is empty, findViewHolderForAdapterPosition
        // returns null and the safe call skips the click.
        if(photoDialogCount < 1)
            viewDataBinding
                .rvPhotos
                .findViewHolderForAdapterPosition(DEFAULT_INDEX)?.
                itemView?.performClick()
    }

    lateinit var part1: VectorDrawableCompat.VFullPath
    lateinit var part2: VectorDrawableCompat.VFullPath

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
