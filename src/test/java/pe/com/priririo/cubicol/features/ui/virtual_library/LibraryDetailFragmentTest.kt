/*
 * Robolectric tests of the virtual library's book detail screen, each run against a SchoolServer
 * from AppTest.startServer. Every test first calls openBook. It gets the MainActivity from
 * RecordsTest.openAsFamily, opens "Biblioteca Virtual", taps one book of the list and returns the
 * detail fragment once its view exists. The tests then press the screen's buttons and read the
 * results through Robolectric shadows: started intents, DownloadManager requests and their
 * completion broadcasts, files under filesDir, toasts and the navigation destination. tearDown
 * stops Koin and the server after each test.
 */
package pe.com.priririo.cubicol.features.ui.virtual_library

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.TextView
import app.support.AppTest
import app.support.AppTest.waitFor
import app.support.RecordsTest
import library.BookPreviewDialogFragment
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
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.alexanderfleming.R
import stubs.SchoolServer
import java.io.File

/**
 * The tall 1600dp screen lets RecyclerView lay out more rows at once;
 * findViewHolderForAdapterPosition gives null for a row that is not laid out, and the book and
 * related-book taps rely on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class LibraryDetailFragmentTest {
    /**
     * Both are set only inside openBook, and tearDown reads server, so a test that never calls
     * openBook fails in tearDown on an uninitialized lateinit property.
     */
    private lateinit var server: SchoolServer
    private lateinit var main: MainActivity

    @After fun tearDown() {
        // stopKoin clears Koin's global context, which would otherwise outlive this test and still
        // be there when the next test starts the app.
        stopKoin()
        server.stop()
    }

    /** A family opens the library from the right drawer, then the book at [position] of "Todos". */
    private fun openBook(position: Int): LibraryDetailFragment {
        server = AppTest.startServer()
        main = RecordsTest.openAsFamily()
        val library = RecordsTest.openOption<LibraryFragment>(main, "Biblioteca Virtual")
        RecordsTest.drawn(main) { library.viewDataBinding.rvBooks.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        val book = waitFor { RecordsTest.screen(main) as? LibraryDetailFragment }
        // The fragment can be the current screen before its view is created, and callers read
        // viewDataBinding, so the view is waited on too.
        waitFor { book.view }
        return book
    }

    /** A PDF viewer is installed. */
    private fun addViewer() {
        // Registered in Robolectric's package manager for ACTION_VIEW of type application/pdf, so
        // a query for a PDF viewer resolves to it; call this only after openBook, which sets main.
        val viewer = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "pdf.viewer"; name = "Viewer" } }
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW).setType("application/pdf"), viewer)
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call consumes one started
     * activity, and a second call for the same start gives null.
     */
    private fun started(): Intent = waitFor { shadowOf(main).nextStartedActivity }

    @Test
    fun aBookShowsItsDetailAndARelatedBookOpensInItsPlace() {
        val binding = openBook(0).viewDataBinding
        assertEquals("El principito", binding.bookTitle.text.toString())
        assertEquals("Novela", binding.bookSubType.text.toString())
        assertEquals("Antoine de Saint-Exupéry", binding.bookAuthor.text.toString())
        assertEquals("1943", binding.bookYear.text.toString())
        // Score, scale and review count share one string: 4.8 out of 5 from 12 reviews reads "4.8
        // de 5 (12 reseñas)".
        assertEquals("4.8 de 5 (12 reseñas)", binding.bookReviews.text.toString())
        assertTrue(binding.bookText.text.startsWith("Un aviador"))
        // Tapping the first related book replaces the book in the same screen: binding was taken
        // before the tap and is read again after it.
        RecordsTest.drawn(main) { binding.rvSameBooks.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        // takeIf gives null until the title has changed, so the block yields a value only once
        // "Paco Yunque" shows.
        waitFor { binding.bookTitle.text.toString().takeIf { it == "Paco Yunque" } }
        assertEquals("César Vallejo", binding.bookAuthor.text.toString())
        // its button opens its link, not the first book's file
        binding.downloadButton.performClick()
        assertEquals(server.url() + "library/link/B2", started().data.toString())
    }

    @Test
    fun aRelatedBookIsReadAsOneOpenedFromTheGrid() {
        // Position 1 is "Paco Yunque"; its first related book is "El principito", so this read
        // starts from a book reached through the detail screen.
        val binding = openBook(1).viewDataBinding
        RecordsTest.drawn(main) { binding.rvSameBooks.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        waitFor { binding.bookTitle.text.toString().takeIf { it == "El principito" } }
        addViewer()
        binding.readButton.performClick()
        assertEquals("application/pdf", started().type)
        // The PDF is saved under filesDir with the file's own name, here el-principito.pdf, and
        // holds exactly the bytes served.
        assertEquals("%PDF-1.4 El principito", File(main.filesDir, "el-principito.pdf").readText())
        // contentLayout shows again, so the loader ended after the viewer was started.
        assertEquals(View.VISIBLE, binding.contentLayout.visibility)
    }

    @Test
    fun downloadingABookSavesItsFileWithTheDownloadManager() {
        // The fragment itself is kept, not only its binding, because downloadId is read from it.
        val screen = openBook(0)
        val binding = screen.viewDataBinding
        binding.downloadButton.performClick()
        val manager = shadowOf(main.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, manager.requestCount)
        val request = shadowOf(manager.getRequest(screen.downloadId))
        assertEquals(server.url() + "library/file/el-principito.pdf", request.uri.toString())
        assertEquals(View.VISIBLE, binding.loadingLayout.visibility)
        val complete = Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // Intent(complete) copies the base intent, so this wrong id stays on the copy and complete
        // is still free of it for the real broadcast: with downloadId 5, this one carries 6 and
        // the later one 5.
        main.sendBroadcast(Intent(complete).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, screen.downloadId + 1))
        waitFor { true }
        // another download's end leaves it loading; its own ends it, and its receiver goes
        assertEquals(View.VISIBLE, binding.loadingLayout.visibility)
        main.sendBroadcast(complete.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, screen.downloadId))
        waitFor { binding.contentLayout.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, binding.loadingLayout.visibility)
        assertTrue(shadowOf(main.application).registeredReceivers.none { it.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE) })
    }

    @Test
    fun readingABookSavesItAndOpensItInAViewer() {
        val binding = openBook(0).viewDataBinding
        addViewer()
        binding.readButton.performClick()
        val intent = started()
        assertEquals("application/pdf", intent.type)
        // Only the file name at the end of the data URI is checked; its scheme and path are left
        // open.
        assertTrue(intent.data.toString().endsWith("el-principito.pdf"))
        assertEquals("%PDF-1.4 El principito", File(main.filesDir, "el-principito.pdf").readText())
    }

    @Test
    fun aFileOfUnknownSizeIsReadAndOneThatCannotBeSavedIsTold() {
        // Position 2 is "Revista Escolar N° 12", saved as revista-12.pdf.
        val screen = openBook(2)
        addViewer()
        screen.viewDataBinding.readButton.performClick()
        assertEquals("application/pdf", started().type)
        val saved = File(main.filesDir, "revista-12.pdf")
        assertEquals("%PDF-1.4 Revista 12", saved.readText())
        // a folder stands where the file goes: no viewer opens, the loader goes, the user is told (as of a failed download)
        check(saved.delete() && saved.mkdir())
        screen.viewDataBinding.readButton.performClick()
        assertEquals("No se pudo conectar con el servidor", waitFor { ShadowToast.getTextOfLatestToast() })
        // The earlier started() call already consumed the first viewer intent, so null here means
        // the second tap started nothing.
        assertEquals(null, shadowOf(main).nextStartedActivity)
        assertEquals(false, screen.myViewModel.isLoading.value)
    }

    @Test
    fun theBooksFilesShowInThePreviewAndOpenWithATap() {
        val screen = openBook(0)
        screen.viewDataBinding.otherFilesButton.performClick()
        // The preview is a dialog fragment on the screen's childFragmentManager under
        // BookPreviewDialogFragment.TAG; its view must exist before its file list is read.
        val dialog = waitFor { screen.childFragmentManager.findFragmentByTag(BookPreviewDialogFragment.TAG)?.view }
        val files = dialog.findViewById<android.widget.LinearLayout>(R.id.previewFiles)
        // Each child of previewFiles is a TextView holding one file name, in the order shown: the
        // sample first, then the PDF.
        assertEquals(listOf("principito-muestra.txt", "el-principito.pdf"), (0 until files.childCount).map { (files.getChildAt(it) as TextView).text.toString() })
        files.getChildAt(0).performClick()
        assertEquals(server.url() + "library/file/principito-muestra.txt", started().data.toString())
    }

    @Test
    fun sharingABookSendsItsLinks() {
        openBook(0).viewDataBinding.shareButton.performClick()
        // The started intent is a chooser: the share intent sits in its EXTRA_INTENT, and the text
        // in that intent's EXTRA_TEXT; either !! fails the test if the extra is missing.
        val text = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Each file shows as "name=url"; text is passed as the message so a failure prints the
        // whole shared text.
        assertTrue(text, text.contains("el-principito.pdf=" + server.url() + "library/file/el-principito.pdf"))
    }

    @Test
    fun aVideoLibraryBookGivesItsMessage() {
        // Position 3 is "El ciclo del agua".
        openBook(3).viewDataBinding.downloadButton.performClick()
        assertEquals(main.getString(R.string.videoteca_virtual), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aBookWithoutFilesOpensItsLinkAndBackReturnsToTheLibrary() {
        val binding = openBook(1).viewDataBinding
        binding.downloadButton.performClick()
        assertEquals(server.url() + "library/link/B2", started().data.toString())
        binding.backButton.performClick()
        // The wait ends once the current destination is libraryFragment.
        waitFor { main.navController.currentDestination?.id?.takeIf { it == R.id.libraryFragment } }
    }
}
