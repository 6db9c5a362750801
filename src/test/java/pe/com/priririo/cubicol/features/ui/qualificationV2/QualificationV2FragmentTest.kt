/*
 * Tests the web-based qualification screen, which posts a request for one term's grades and loads
 * the returned HTML into a WebView, with a strip of terms shown above it. open reaches the
 * fragment through GradesTest.openTab as either a family user or a student. The page helper reads
 * the HTML that the WebView shadow last received through loadDataWithBaseURL. The tests cover the
 * first load, switching term, switching child, the report-card preview, a non-PDF report card, and
 * student-specific parameters. Each test gets a fresh server and Koin context through setUp and
 * tearDown.
 */
package pe.com.priririo.cubicol.features.ui.qualificationV2

import android.graphics.Typeface
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.support.AppTest
import app.support.BlankPdfRenderer
import app.support.NoFileDescriptor
import app.support.AppTest.waitFor
import app.support.GradesTest
import app.support.PostingWebView
import app.support.RecordsTest
import java.io.File
import kh.PdfPreviewDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pe.cubicol.android.alexanderfleming.R
import session.UserSession
import stubs.SchoolServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PostingWebView::class, BlankPdfRenderer::class, NoFileDescriptor::class])
class QualificationV2FragmentTest {
    private lateinit var server: SchoolServer

    @Before
    fun setUp() {
        server = AppTest.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    /**
     * Looked up on every read because tearDown stops Koin, so a stored instance would belong to a
     * context that no longer exists.
     */
    private val session get() = get<UserSession>(UserSession::class.java)

    /**
     * openTab returns a pair, and its second element is the fragment.
     */
    private fun open(family: Boolean): QualificationV2Fragment =
        GradesTest.openTab<QualificationV2Fragment>(R.id.qualificationFragment2, family).second

    /**
     * Only the latest page counts; each load replaces the previous data.
     */
    private fun page(fragment: QualificationV2Fragment) = shadowOf(fragment.viewDataBinding.webViewNotes).lastLoadDataWithBaseURL.data

    /**
     * The !! throws if row [position] is not laid out yet.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tvPeriod)

    @Test
    fun gradesTabShowsTheCurrentTermPostedWithTokenFamilyCodeAndCookie() {
        val fragment = open(family = true)
        // On opening, the screen requests the current term, which is term 2 in the path.
        val post = waitFor { server.got("calificacion/notas/2").firstOrNull() }
        assertEquals(session.getToken(), post.param("token"))
        assertEquals("F001", post.param("alucod"))
        // The cookie must carry the server's only web session; single() fails if the server holds
        // zero sessions or more than one.
        assertTrue(post.headers["cookie"]!!.contains("WEBSESSION=" + server.state.getAsJsonObject("webSessions").keySet().single()))
        assertTrue(page(fragment).contains(" - II Trimestre</h3>"))
        assertTrue(page(fragment).contains("Matemática</td><td>AD"))
        val strip = fragment.viewDataBinding.recyclerView
        assertEquals(3, strip.adapter!!.itemCount)
        assertEquals("II Trimestre", strip.row(1).text)
        // Of the three term rows, the current one at position 1 is shown in bold.
        assertEquals(Typeface.BOLD, strip.row(1).typeface.style)
    }

    @Test
    fun tappingATermShowsThatTermsPage() {
        val fragment = open(family = true)
        waitFor { server.got("calificacion/notas/2").firstOrNull() }

        fragment.viewDataBinding.recyclerView.row(0).performClick()

        waitFor { server.got("calificacion/notas/1").firstOrNull() }
        assertTrue(page(fragment).contains(" - I Trimestre</h3>"))
        // The trailing "<" makes this match a cell that holds exactly "A", so it cannot be
        // satisfied by "AD".
        assertTrue(page(fragment).contains("Matemática</td><td>A<"))
        assertEquals(Typeface.BOLD, fragment.viewDataBinding.recyclerView.row(0).typeface.style)
    }

    @Test
    fun choosingTheOtherChildReloadsTheTermsAndPage() {
        val fragment = open(family = true)
        waitFor { server.got("calificacion/notas/2").firstOrNull() }
        val main = fragment.requireActivity() as pe.com.priririo.cubicol.features.ui.main.MainActivity

        // Tapping the second entry in the drawer's child list reloads the page for term 3 and
        // shows a four-row strip.
        main.viewDataBinding.myIncludeNav.rvChild.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        waitFor { server.got("calificacion/notas/3").firstOrNull() }
        assertEquals(4, fragment.viewDataBinding.recyclerView.adapter!!.itemCount)
        assertTrue(page(fragment).contains(" - III Bimestre</h3>"))
        assertTrue(page(fragment).contains("Ciencia y Tecnología</td><td>14"))
    }

    @Test
    fun theReportCardOpensInThePreview() {
        val fragment = open(family = true)
        waitFor { server.got("calificacion/notas/2").firstOrNull() }

        fragment.viewDataBinding.actionButton.performClick()

        val preview = waitFor {
            fragment.childFragmentManager.findFragmentByTag("PREVIEW_QUALIFICATION_DIALOG_FRAGMENT") as PdfPreviewDialogFragment?
        }
        val file = File(preview.filePathLazy.value)
        assertEquals("Libreta_F001.pdf", file.name)
        // The downloaded file must begin with the PDF signature.
        assertTrue(file.readText().startsWith("%PDF"))
        val got = server.got("calificacion/libreta").single()
        assertEquals(listOf("AF01", session.getUserToken(), "2026", "FAM", "F001", "A001"),
            listOf("colegio", "token", "anio", "tipo", "usuario", "alucod").map { got.param(it) })
        preview.requireDialog().findViewById<android.view.View>(R.id.closeButton).performClick()
        // let turns the missing fragment into a non-null true, so waitFor ends only once the
        // dialog has been removed.
        waitFor { fragment.childFragmentManager.findFragmentByTag("PREVIEW_QUALIFICATION_DIALOG_FRAGMENT").let { if (it == null) true else null } }
    }

    @Test
    fun aReportCardThatIsNotAPdfGivesTheMessage() {
        val fragment = open(family = true)
        waitFor { server.got("calificacion/notas/2").firstOrNull() }
        // The second child's report card is not a PDF, so tapping the action shows a toast and
        // opens no preview.
        RecordsTest.pickChild(fragment.requireActivity() as pe.com.priririo.cubicol.features.ui.main.MainActivity, 1)
        waitFor { server.got("calificacion/notas/3").firstOrNull() }

        fragment.viewDataBinding.actionButton.performClick()

        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "No se encontró archivo PDF" } }
        assertEquals(null, fragment.childFragmentManager.findFragmentByTag("PREVIEW_QUALIFICATION_DIALOG_FRAGMENT"))
    }

    @Test
    fun aStudentIsKnownByTheStudentCode() {
        // A student login sends A001 as alucod on both requests and ALU as tipo, while family
        // logins send F001 and FAM.
        val fragment = open(family = false)

        val post = waitFor { server.got("calificacion/notas/2").firstOrNull() }
        assertEquals("A001", post.param("alucod"))
        fragment.viewDataBinding.actionButton.performClick()
        val got = waitFor { server.got("calificacion/libreta").firstOrNull() }
        assertEquals("ALU", got.param("tipo"))
        assertEquals("A001", got.param("alucod"))
    }
}
