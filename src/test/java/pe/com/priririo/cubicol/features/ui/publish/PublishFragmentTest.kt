/*
 * Checks the publications feed, which is the main shell's start screen for a family user: each
 * kind of post row, its attachments and media, refresh, and reload from the main screen. openFeed
 * starts the stub server, logs in and waits until the adapter holds nine posts. row scrolls a
 * position into view and casts its holder to the expected type, and opened reads the next activity
 * that the main screen started. Positions are fixed by the stub data: 2 is the PDF post, 3 the
 * video, 4 YouTube, 5 a gallery, 6 a post with an attachment list, 7 a post with files and 8 an
 * online class.
 */
package pe.com.priririo.cubicol.features.ui.publish

import android.content.Intent
import android.view.View
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import app.imagedetail.ImageDetailDialogFragment
import app.support.AppTest
import app.support.AppTest.waitFor
import app.support.BlankPdfRenderer
import app.support.NoFileDescriptor
import app.support.RecordsTest
import app.support.RecordsTest.drawn
import app.support.RecordsTest.pull
import app.ui.holders.FilesViewHolder
import app.ui.holders.PdfViewHolder
import app.ui.holders.VideoViewHolder
import app.ui.holders.YouTubeViewHolder
import java.io.File
import jh.PhotoDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.features.ui.school_timetable.MyCustomPDFViewPager
import pe.com.priririo.cubicol.features.ui.videoPreview.VideoPreviewFragment
import stubs.SchoolServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp", shadows = [BlankPdfRenderer::class, NoFileDescriptor::class])
class PublishFragmentTest {
    private lateinit var server: SchoolServer
    private lateinit var main: MainActivity

    @After fun tearDown() {
        stopKoin()
        server.stop()
    }

    /** A family at the main screen taps the toolbar's logo: the feed opens with its posts. */
    private fun openFeed(): PublishFragment {
        server = AppTest.startServer()
        main = RecordsTest.openAsFamily()
        // The feed is the first screen, so it is the fragment shown right after login.
        val feed = waitFor { RecordsTest.screen(main) as? PublishFragment }
        // Nine is the number of posts the stub serves.
        waitFor { feed.publishAdapter.itemCount.takeIf { it == 9 } }
        return feed
    }

    /** The row of post [position], scrolled into view. */
    private inline fun <reified H : RecyclerView.ViewHolder> row(feed: PublishFragment, position: Int): H {
        val list = feed.viewDataBinding.rvPublish
        // Scrolling alone creates no holder. The block gives null until the holder exists and is
        // of type H.
        list.scrollToPosition(position)
        return drawn(main) { list.findViewHolderForAdapterPosition(position) as? H }
    }

    private fun opened(): Intent = drawn(main) { shadowOf(main).nextStartedActivity }

    @Test
    fun theFeedIsTheStartScreenAndTheToolbarLogoOpensItWithEachKindOfPostAndTheUsersPhoto() {
        val start = openFeed()
        main.viewDataBinding.toolbar.performClick()
        // Tapping the toolbar builds a new feed. The wait skips the start fragment and any feed
        // that is still loading.
        val feed = waitFor { (RecordsTest.screen(main) as? PublishFragment)?.takeIf { it !== start && it.publishAdapter.itemCount == 9 } }
        assertEquals(pe.cubicol.android.alexanderfleming.R.id.publishFragment, main.navController.currentDestination?.id)
        val request = server.got("publish/list").last()
        // The feed requests type M with a page size of 20.
        assertEquals("M", request.param("type"))
        assertEquals("20", request.param("size"))
        // These are the view types of the nine rows, in adapter order.
        assertEquals(listOf(3, 0, 6, 5, 2, 1, 4, 7, 8), (0 until 9).map { feed.publishAdapter.getItemViewType(it) })
        val first = row<RecyclerView.ViewHolder>(feed, 0).itemView
        assertEquals("Bienvenidos al año escolar", first.findViewById<android.widget.TextView>(
            pe.cubicol.android.alexanderfleming.R.id.titleText).text.toString())
        // the rows fill the list's width
        assertEquals(feed.viewDataBinding.rvPublish.width, first.width)
        // A request for gallery/logro.png shows that an image was loaded from the server while the
        // rows were bound.
        waitFor { server.got("gallery/logro.png").takeIf { it.isNotEmpty() } }
    }

    @Test
    fun theReleasesAttachmentsAreDownloadedAndOpened() {
        val feed = openFeed()
        // Downloads attachment AD1 of post PB2 through homework/download and saves it as
        // citacion.txt in filesDir. It is then opened with ACTION_VIEW as text/plain.
        row<RecyclerView.ViewHolder>(feed, 1).itemView.findViewById<View>(pe.cubicol.android.alexanderfleming.R.id.attachButton).performClick()
        val intent = opened()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("text/plain", intent.type)
        val request = server.got("homework/download").last()
        assertEquals("PB2" to "AD1", request.param("publicacion") to request.param("adjunto"))
        assertEquals("Reunión de padres: viernes 10 a.m.", File(main.filesDir, "citacion.txt").readText())
    }

    @Test
    fun aFileOfAPostWithFilesIsFetchedWithItsNotice() {
        val binding = row<FilesViewHolder>(openFeed(), 7).binding
        // Tapping the first file shows the notice layout and downloads AD3. The notice's action
        // button hides it again.
        drawn(main) { binding.attachList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        assertEquals(View.VISIBLE, binding.layoutNotice.visibility)
        opened()
        assertEquals("AD3", server.got("homework/download").last().param("adjunto"))
        binding.actionButton.performClick()
        assertEquals(View.GONE, binding.layoutNotice.visibility)
    }

    @Test
    fun aPostWithFilesShowsThemAgainWhenAReloadBringsThemBack() {
        val feed = openFeed()
        // PB8 loses attachFilesView before the first pull and gets it back after. So reload 2
        // hides both file views, and reload 3 shows them both again.
        val post = server.list("publications").first { it.asJsonObject["id"].asString == "PB8" }.asJsonObject
        val files = post.remove("attachFilesView")
        for ((reloads, shown) in listOf(2 to View.GONE, 3 to View.VISIBLE)) {
            feed.viewDataBinding.swipeRefresh.pull()
            waitFor { feed.viewDataBinding.swipeRefresh.isRefreshing.takeIf { !it && server.got("publish/list").size == reloads } }
            val binding = row<FilesViewHolder>(feed, 7).binding
            assertEquals(listOf(shown, shown), listOf(binding.attachButton.visibility, binding.attachList.visibility))
            post.add("attachFilesView", files)
        }
    }

    @Test
    fun thePdfPostShowsItsFile() {
        val binding = row<PdfViewHolder>(openFeed(), 2).binding
        // The pager inside the container points at examenes.pdf. pdfStatus turns GONE once the
        // file is ready.
        val pager = binding.pdfContainer.getChildAt(0) as MyCustomPDFViewPager
        assertTrue(pager.url!!.endsWith("publish/file/examenes.pdf"))
        waitFor { binding.pdfStatus.takeIf { it.visibility == View.GONE } }
    }

    @Test
    fun theVideoPostPlaysAndPauses() {
        val binding = row<VideoViewHolder>(openFeed(), 3).binding
        // ShadowVideoView records the player's state: the first tap starts the video, and the
        // second pauses it.
        val video = shadowOf(binding.videoView as VideoView)
        assertTrue(video.videoURIString.endsWith("publish/file/feria.mp4"))
        binding.playButton.performClick()
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        binding.playButton.performClick()
        assertEquals(ShadowVideoView.PAUSE, video.currentVideoState)
    }

    @Test
    fun theYouTubePostCuesItsVideo() {
        val holder = row<YouTubeViewHolder>(openFeed(), 4)
        // The holder keeps the id of the video it cued, and the player view is visible.
        assertEquals("M7lc1UVf-VE", holder.videoId)
        assertEquals(View.VISIBLE, holder.binding.youTubePlayerView.visibility)
    }

    @Test
    fun theGalleryPostsCoverOpensAloneAndItsPhotosPaged() {
        val feed = openFeed()
        val cells = row<RecyclerView.ViewHolder>(feed, 5).itemView.findViewById<RecyclerView>(pe.cubicol.android.alexanderfleming.R.id.galleryList)
        // The gallery grid has three cells.
        assertEquals(3, cells.adapter!!.itemCount)
        // Cell 0, the cover, opens an ImageDetailDialogFragment for aniv.png. Closing it removes
        // it again.
        drawn(main) { cells.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val image = waitFor { feed.childFragmentManager.fragments.firstOrNull { it is ImageDetailDialogFragment } as ImageDetailDialogFragment? }
        assertTrue(image.requireArguments().getString("urlAlbumDialogBundle")!!.endsWith("publish/file/aniv.png"))
        // the cover fills the screen
        val cover = image.requireView().findViewById<android.widget.ImageView>(pe.cubicol.android.alexanderfleming.R.id.image)
        drawn(main) { cover.drawable }
        // The cover's image is as wide as the window's decor view.
        assertEquals(main.window.decorView.width, cover.width)
        image.requireView().findViewById<View>(pe.cubicol.android.alexanderfleming.R.id.btnClose).performClick()
        waitFor { feed.childFragmentManager.fragments.none { it is ImageDetailDialogFragment }.takeIf { it } }

        // Cell 2 opens the photo pager at position 1, one less than the cell index, because the
        // cover is not among the paged photos.
        drawn(main) { cells.findViewHolderForAdapterPosition(2) }.itemView.performClick()
        val photos = waitFor { feed.childFragmentManager.fragments.firstOrNull { it is PhotoDialogFragment } }
        assertEquals(1, photos.requireArguments().getInt("positionBundle"))
    }

    @Test
    fun theEventsAttachmentIsPreviewed() {
        val feed = openFeed()
        // The attachment list is visible, and the first entry's preview opens bases.html.
        val list = row<RecyclerView.ViewHolder>(feed, 6).itemView.findViewById<RecyclerView>(pe.cubicol.android.alexanderfleming.R.id.attachList)
        assertEquals(View.VISIBLE, list.visibility)
        drawn(main) { list.findViewHolderForAdapterPosition(0) }.itemView
            .findViewById<View>(pe.cubicol.android.alexanderfleming.R.id.previewButton).performClick()
        assertTrue(opened().dataString!!.endsWith("publish/file/bases.html"))
    }

    @Test
    fun theEventsVideoIsPreviewedFullScreenAndBackReturnsToTheFeed() {
        val feed = openFeed()
        val list = row<RecyclerView.ViewHolder>(feed, 6).itemView.findViewById<RecyclerView>(pe.cubicol.android.alexanderfleming.R.id.attachList)
        // preview is a lambda so the same tap can run twice. The first time the test leaves
        // through the back dispatcher, the second through the fragment's btnBack, and both ways
        // return to the feed.
        val preview = { drawn(main) { list.findViewHolderForAdapterPosition(1) }.itemView
            .findViewById<View>(pe.cubicol.android.alexanderfleming.R.id.previewButton).performClick() }
        preview()
        val video = waitFor { RecordsTest.screen(main) as? VideoPreviewFragment }
        assertTrue(shadowOf(video.binding.videoView).videoURIString.endsWith("publish/file/resumen.mp4"))
        main.onBackPressedDispatcher.onBackPressed()
        waitFor { RecordsTest.screen(main) as? PublishFragment }
        preview()
        waitFor { RecordsTest.screen(main) as? VideoPreviewFragment }.binding.btnBack.performClick()
        waitFor { RecordsTest.screen(main) as? PublishFragment }
    }

    @Test
    fun theOnlineClassIsJoinedAndItsLinkOpened() {
        val feed = openFeed()
        val item = row<RecyclerView.ViewHolder>(feed, 8).itemView
        // The join and link buttons both open the same clase-mate.html file.
        item.findViewById<View>(pe.cubicol.android.alexanderfleming.R.id.joinButton).performClick()
        assertTrue(opened().dataString!!.endsWith("publish/file/clase-mate.html"))
        item.findViewById<View>(pe.cubicol.android.alexanderfleming.R.id.linkButton).performClick()
        assertTrue(opened().dataString!!.endsWith("publish/file/clase-mate.html"))
    }

    @Test
    fun pullingTheFeedDownReloadsIt() {
        val feed = openFeed()
        // A pull sends a second publish/list request and keeps all nine posts.
        feed.viewDataBinding.swipeRefresh.pull()
        waitFor { server.got("publish/list").size.takeIf { it == 2 } }
        waitFor { feed.viewDataBinding.swipeRefresh.isRefreshing.takeIf { !it } }
        assertEquals(9, feed.publishAdapter.itemCount)
    }

    @Test
    fun aFailedReloadStopsTheSpinnerAndKeepsThePosts() {
        val feed = openFeed()
        // the school's server can't be reached from now on
        server.stop()
        feed.viewDataBinding.swipeRefresh.pull()
        // The connection failure shows its toast and stops the spinner, and the nine posts that
        // were loaded remain.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "No se pudo conectar con el servidor" } }
        assertEquals(false, feed.viewDataBinding.swipeRefresh.isRefreshing)
        assertEquals(9, feed.publishAdapter.itemCount)
    }

    @Test
    fun theFeedReloadsWhenTheMainScreenReloadsItsScreen() {
        val feed = openFeed()
        // reloadCurrentFragment makes the feed request a second list with the same size of 20.
        main.reloadCurrentFragment()
        waitFor { server.got("publish/list").size.takeIf { it == 2 } }
        assertEquals("20", server.got("publish/list").last().param("size"))
        assertEquals(9, feed.publishAdapter.itemCount)
    }
}
