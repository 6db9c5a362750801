/*
 * Checks the screen that lists the files in the app's filesDir, opened from the right drawer. A
 * test can write files there before the family logs in through RecordsTest.openAsFamily. The
 * screen is then opened through the drawer's llMedica row, and the tests read the ListView, tap an
 * item or press the screen's buttons. server is started before each test and stopped with Koin
 * after it.
 */
package pe.com.priririo.cubicol.features.ui.fileExplorer

import android.content.Intent
import android.view.View
import android.widget.ListView
import androidx.core.view.GravityCompat
import app.support.AppTest
import app.support.AppTest.waitFor
import app.support.RecordsTest
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.alexanderfleming.R
import stubs.SchoolServer

/** The downloaded files, opened from the right drawer. */
@RunWith(RobolectricTestRunner::class)
class FileExplorerFragmentTest {
    private lateinit var server: SchoolServer

    @Before fun setUp() { server = AppTest.startServer() }
    @After fun tearDown() { server.stop(); stopKoin() }

    private fun openFiles(main: MainActivity): FileExplorerFragment {
        // The drawer click navigates to the files screen, and RecordsTest.screen is polled until
        // it returns the files fragment.
        main.viewDataBinding.myIncludeNav.llMedica.performClick()
        return waitFor { RecordsTest.screen(main) as? FileExplorerFragment }
    }

    /**
     * Reads each of the ListView's count items through its adapter, as text.
     */
    private fun ListView.names() = (0 until count).map { adapter.getItem(it).toString() }

    @Test
    fun theDrawerListsTheSavedFilesAndOneOpens() {
        // The files are written before login, so they are on disk when the screen reads the
        // directory.
        File(AppTest.app.filesDir, "horario.txt").writeText("Lunes 8:00 Matemática\n")
        File(AppTest.app.filesDir, "Agenda.pdf").writeText("%PDF-1.4")
        val main = RecordsTest.openAsFamily()
        val files = openFiles(main)
        val list = files.viewDataBinding.lvFiles
        assertEquals(listOf("Agenda.pdf", "horario.txt"), list.names())
        // performItemClick with position 1 taps horario.txt; no row view is needed.
        list.performItemClick(null, 1, 1)
        val opened = shadowOf(main).nextStartedActivity
        // The file is opened with a view intent whose type is text/plain and whose URI ends in the
        // file's name.
        assertEquals(Intent.ACTION_VIEW to "text/plain", opened.action to opened.type)
        assertTrue(opened.data.toString().endsWith("/horario.txt"))
    }

    @Test
    fun withNothingSavedTheScreenSaysSo() {
        val main = RecordsTest.openAsFamily()
        val files = openFiles(main)
        assertEquals(0, files.viewDataBinding.lvFiles.count)
        // With no files saved, the list is empty and tvEmpty is shown.
        assertEquals(View.VISIBLE, files.viewDataBinding.tvEmpty.visibility)
    }

    @Test
    fun itsButtonsGoBackAndOpenTheDrawer() {
        val main = RecordsTest.openAsFamily()
        // The destination before the files screen opens, which the screen's back button must
        // return to.
        val start = main.navController.currentDestination?.id
        val files = openFiles(main)
        files.viewDataBinding.btnMenu.performClick()
        // btnMenu opens the right (END) drawer, and drawn waits until the drawer reports that it
        // is open.
        RecordsTest.drawn(main) { main.viewDataBinding.drawerLayout.isDrawerOpen(GravityCompat.END).takeIf { it } }
        files.viewDataBinding.btnBack.performClick()
        assertEquals(start, main.navController.currentDestination?.id)
    }
}
