package pe.com.priririo.cubicol.features.ui.gallery

import adapter.RightMenuAdapter
import android.os.Looper
import java.time.Duration
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.support.AppTest
import app.support.AppTest.waitFor
import jh.ErrorDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    /** A family user logs in, then opens the gallery from the right drawer. */
    private fun openGallery(): GalleryFragment {
        server = AppTest.startServer()
        val main = AppTest.logIn("familia01")
        main.openDrawer()
        val menu = main.viewDataBinding.myIncludeNav.rvMenu
        val row = waitFor { (menu.adapter as RightMenuAdapter).items.indexOfFirst { it.option == "galeria-fotos" }.takeIf { it >= 0 } }
        menu.scrollToPosition(row)
        (drawn { menu.findViewHolderForAdapterPosition(row) } as RightMenuAdapter.Holder).binding.llRow.performClick()
        return waitFor {
            val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            host.childFragmentManager.fragments.firstOrNull { it is GalleryFragment && it.isResumed } as GalleryFragment?
        }
    }

    /** Waits as frames go by (the drawer slides in, the rows are laid out). */
    private fun <T> drawn(done: () -> T?): T = waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()
    }

    private fun RecyclerView.rows() = adapter?.itemCount ?: 0

    @Test
    fun theAlbumsShowAndAnAlbumOpensWithItsPhotosFullScreen() {
        val gallery = openGallery()
        val binding = gallery.viewDataBinding
        waitFor { binding.rvPhotos.rows().takeIf { it == 2 } }
        // the first album: its cover, then its photos
        drawn { binding.rvPhotos.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        waitFor { binding.rvPublishes.rows().takeIf { it == 3 } }
        assertEquals("Día del Logro", binding.albumName.text.toString())
        assertEquals("G", server.got("publish/list").last().param("type"))

        drawn { binding.rvPublishes.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        val dialog = waitFor { gallery.childFragmentManager.fragments.firstOrNull { it is ErrorDialogFragment } }
        assertEquals(1, (dialog as ErrorDialogFragment).requireArguments().getInt("positionBundle"))
    }

    @Test
    fun anEmptyAlbumShowsOnlyItsCover() {
        val binding = openGallery().viewDataBinding
        drawn { binding.rvPhotos.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        waitFor { binding.albumName.text.toString().takeIf { it == "Aniversario" } }
        assertEquals(1, binding.rvPublishes.rows())
    }
}
