/*
 * Drives the per-course qualification screen under Robolectric against a stub school server, then
 * checks what the screen shows and which parameters each request carries. setUp starts a fresh
 * server before every test, and tearDown stops that server and Koin afterwards, so no server state
 * or injected object carries over between tests. The open helper reaches the fragment from the
 * main screen through the drawer option, switching child first when asked to. The rows helper
 * waits until every adapter item is laid out, and the tests then tap rows, toggles and buttons and
 * assert on views, dialogs and recorded requests.
 */
package pe.com.priririo.cubicol.features.ui.qualification

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.support.AppTest
import app.support.AppTest.waitFor
import app.support.BlankPdfRenderer
import app.support.NoFileDescriptor
import app.support.GradesTest
import app.support.RecordsTest
import java.io.File
import kh.PdfPreviewDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pe.cubicol.android.alexanderfleming.R
import session.UserSession
import stubs.SchoolServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp", shadows = [BlankPdfRenderer::class, NoFileDescriptor::class])
class QualificationFragmentTest {
    /**
     * Assigned in setUp before each test and read by open and the assertions on recorded requests.
     */
    private lateinit var server: SchoolServer

    @Before
    fun setUp() {
        server = AppTest.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
        // The app starts a Koin context on launch, and Koin refuses to start a second one, so
        // stopping it here lets the next test launch the app again.
        stopKoin()
    }

    /** A family user picks the child at [child] and opens the right drawer's "calificacion" option. */
    private fun open(child: Int = 0): QualificationFragment {
        val main = GradesTest.openMain()
        // Index 0 is the child already picked, so no selection request is awaited; for another
        // index, waiting for "son/select" ensures the server has seen the switch before the option
        // is opened.
        if (child > 0) {
            RecordsTest.pickChild(main, child)
            waitFor { server.got("son/select").firstOrNull() }
        }
        return RecordsTest.openOption(main, "Calificaciones por curso")
    }

    /**
     * Waits until the adapter has items and the list has one child view per item, so the returned
     * views cover every row rather than a partial layout.
     */
    private fun QualificationFragment.rows() = viewDataBinding.rvQualification.let { list ->
        waitFor { list.adapter?.itemCount?.takeIf { it > 0 && list.childCount == it } }
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun coursesByCategoryExpandAndOpenACompetencySummary() {
        val fragment = open()
        val rows = fragment.rows()

        assertEquals(listOf("Matemática", "Comunicación"), rows.map { it.text(R.id.tvName) })
        val header = fragment.viewDataBinding
        assertEquals(listOf("1°T", "2°T", "3°T"), listOf(header.tvFirstTerm, header.tvSecondTerm, header.tvThirdTerm).map { it.text.toString() })
        // With only three term columns, the fourth column is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, header.layoutFourthTerm.visibility)
        assertEquals("A001", server.got("calificacion/cursos").single().param("alumno"))
        assertEquals("android", server.got("app/check").single().param("plataforma"))

        // Clicking the first row expands it; its innerCourses group then holds two children, and
        // the second of them is the sub-course checked below.
        rows[0].performClick()
        val inner = waitFor { fragment.viewDataBinding.rvQualification.getChildAt(0).findViewById<android.view.ViewGroup>(R.id.innerCourses).takeIf { it.childCount == 2 } }
        assertEquals("Geometría", inner.getChildAt(1).text(R.id.tvName))

        // Tapping the second term's grade on the first row opens the summary dialog, found by its
        // tag in the child fragment manager.
        fragment.viewDataBinding.rvQualification.getChildAt(0).findViewById<View>(R.id.tvNote2).performClick()
        val summary = waitFor { fragment.childFragmentManager.findFragmentByTag("SUMMARY_DIALOG")?.view }
        assertEquals("Matemática", summary.text(R.id.tvCourseName))
        assertEquals("AD", summary.text(R.id.tvNote))
        assertEquals("Resuelve problemas de cantidad", summary.findViewById<android.view.ViewGroup>(R.id.competencyList).getChildAt(0).text(R.id.tvName))
    }

    @Test
    fun conductAttendanceAndStatisticsTabsLoadTheirListsAndRowsExpand() {
        val fragment = open()
        fragment.rows()

        fragment.viewDataBinding.conductToggle.performClick()
        // Waiting for the conduct request first keeps the row check below from matching the course
        // list that is still on screen.
        waitFor { server.got("calificacion/conducta").firstOrNull() }
        val conduct = waitFor { fragment.rows().takeIf { it[0].text(R.id.tvName) == "Responsabilidad" } }
        conduct[0].performClick()
        // Expanding a conduct row makes its detail view VISIBLE.
        waitFor { fragment.viewDataBinding.rvQualification.getChildAt(0).findViewById<View>(R.id.tvDetail).takeIf { it.visibility == View.VISIBLE } }

        fragment.viewDataBinding.attendanceToggle.performClick()
        val attendance = waitFor { fragment.rows().takeIf { it[0].text(R.id.tvName) == "Puntual" } }
        assertEquals(listOf("Puntual", "Tardanza"), attendance.map { it.text(R.id.tvName) })
        assertEquals("58", attendance[0].text(R.id.tvNote1))

        fragment.viewDataBinding.statisticsToggle.performClick()
        val statistics = waitFor { fragment.rows().takeIf { it[0].text(R.id.tvName) == "Promedio del aula" } }
        assertEquals(1, statistics.size)
        // Each of the three tabs must have been requested exactly once, with the first child's
        // code.
        listOf("conducta", "asistencia", "estadistica").forEach { assertEquals("A001", server.got("calificacion/$it").single().param("alumno")) }
    }

    @Test
    fun fourTermsAreBimesters() {
        // The second child's data has four terms, so the header labels change and the fourth
        // column becomes VISIBLE.
        val fragment = open(child = 1)
        fragment.rows()

        val header = fragment.viewDataBinding
        assertEquals(listOf("1°B", "2°B", "3°B", "4°B"),
            listOf(header.tvFirstTerm, header.tvSecondTerm, header.tvThirdTerm, header.tvFourthTerm).map { it.text.toString() })
        assertEquals(View.VISIBLE, header.layoutFourthTerm.visibility)
    }

    @Test
    fun theReportCardOpensInThePreviewAndShares() {
        val fragment = open()
        fragment.rows()

        fragment.viewDataBinding.actionButton.performClick()

        val preview = waitFor {
            fragment.childFragmentManager.findFragmentByTag("PREVIEW_QUALIFICATION_DIALOG_FRAGMENT") as PdfPreviewDialogFragment?
        }
        // The preview file is named after the student code A001.
        assertEquals("Libreta_A001.pdf", File(preview.filePathLazy.value).name)
        val got = server.got("calificacion/libreta").single()
        assertEquals(listOf("AF01", get<UserSession>(UserSession::class.java).getToken(), "2026", "FAM", "F001", "A001"),
            listOf("colegio", "token", "anio", "tipo", "usuario", "alucod").map { got.param(it) })
        waitFor { preview.view }.findViewById<View>(R.id.shareButton).performClick()
        // The share button starts an ACTION_SEND activity, which is read from the shadow of the
        // preview's activity.
        val share = shadowOf(preview.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
    }
}
