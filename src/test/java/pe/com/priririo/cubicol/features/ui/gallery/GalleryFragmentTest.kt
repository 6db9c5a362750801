/*
 * Checks the photo gallery a family opens from the right drawer. The top list, rvPhotos, holds the
 * albums, and the first album opens by itself into rvPublishes. Tapping a cell opens
 * PhotoDialogFragment, whose pager shows the tapped photo out of the PublishView passed in its
 * arguments. server is started inside openGallery, so tearDown relies on every test calling it.
 */
package pe.com.priririo.cubicol.features.ui.gallery

import androidx.recyclerview.widget.RecyclerView
import app.support.AppTest
import app.support.AppTest.waitFor
import app.support.RecordsTest
import app.support.RecordsTest.drawn
import androidx.viewpager2.widget.ViewPager2
import pe.com.priririo.cubicol.model.PublishView
import jh.PhotoDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pe.cubicol.android.alexanderfleming.R
import stubs.SchoolServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class GalleryFragmentTest {
    private lateinit var server: SchoolServer

    @After fun tearDown() {
        stopKoin()
        server.stop()
    }

    /** A family logs in, then opens the gallery from the right drawer. */
    private fun openGallery(): GalleryFragment {
        server = AppTest.startServer()
        return RecordsTest.openOption(RecordsTest.openAsFamily(), "Galería de Fotos")
    }

    private fun RecyclerView.rows() = adapter?.itemCount ?: 0

    @Test
    fun theFirstAlbumOpensByItselfAndThePhotoTappedShowsFullScreen() {
        val gallery = openGallery()
        val binding = gallery.viewDataBinding
        // the first album opens by itself: its cover, then its photos
        drawn { binding.rvPublishes.rows().takeIf { it == 3 } }
        assertEquals(2, binding.rvPhotos.rows())
        assertEquals("Día del Logro", binding.albumName.text.toString())
        // The last publish/list request asks for type "G".
        assertEquals("G", server.got("publish/list").last().param("type"))

        // Cell 1 is the album's first photo and cell 0 its cover. Each must show the matching file
        // from the server's gallery path.
        for ((cell, photo) in listOf(1 to "logro-1.png", 0 to "logro.png")) {
            drawn { binding.rvPublishes.findViewHolderForAdapterPosition(cell) }.itemView.performClick()
            val dialog = waitFor { gallery.childFragmentManager.fragments.firstOrNull { it is PhotoDialogFragment } as PhotoDialogFragment? }
            val pager = dialog.requireView().findViewById<ViewPager2>(R.id.photoPager)
            // The photo shown is the one at the pager's current item, taken from the list the
            // dialog was given.
            val shown = (dialog.requireArguments().getSerializable("photosGalleryBundle") as PublishView).publishes!![pager.currentItem]
            assertEquals(server.url() + "gallery/" + photo, shown.url)
            dialog.dismiss()
            // This wait makes sure the dialog is gone before the next tap, so the firstOrNull
            // lookup cannot return the old dialog.
            waitFor { gallery.childFragmentManager.fragments.none { it is PhotoDialogFragment }.takeIf { it } }
        }
    }

    @Test
    fun anEmptyAlbumShowsOnlyItsCover() {
        val binding = openGallery().viewDataBinding
        // Taps the second album; the album name changes once that album has loaded.
        drawn { binding.rvPhotos.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        waitFor { binding.albumName.text.toString().takeIf { it == "Aniversario" } }
        // This album has no photos, so only its cover is listed.
        assertEquals(1, binding.rvPublishes.rows())
    }
}
