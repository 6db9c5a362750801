/*
 * Tests the virtual exams screen. openExams logs a user in and opens GalriTiaFragment, through the
 * drawer's "Evaluaciones" group for the default family or through RecordsTest.openOption for any
 * other user. waitLoaded then holds until the exam list and its attempts have arrived and the
 * first row is bound. From a row, the tests open the ActionBottomSheet, start an exam in
 * StartExamFragment, hand it in through its WebView and the ExamJsBridge, or open an attempt's
 * answers, and they check the views alongside the requests the server recorded. openExams sets
 * main and host, which the other helpers read, so it must run first.
 */
package pe.com.priririo.cubicol.features.ui.galriTia

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.callback.ActionBottomSheet
import app.support.AppTest
import app.support.RecordsTest
import app.support.AppTest.waitFor
import app.support.PostingWebView
import app.ui.ExamJsBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import pe.com.priririo.cubicol.features.ui.galriTia.webViewExam.StartExamFragment
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.alexanderfleming.R
import session.UserSession
import stubs.SchoolServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PostingWebView::class], qualifiers = "w360dp-h1600dp")
class GalriTiaTest {
    private lateinit var server: SchoolServer
    private lateinit var host: NavHostFragment
    private lateinit var main: MainActivity
    /**
     * This is a getter, so each read resolves UserSession from the Koin context of the running
     * test.
     */
    private val session get() = get<UserSession>(UserSession::class.java)

    @Before fun setUp() {
        server = AppTest.startServer()
    }

    @After fun tearDown() {
        stopKoin()
        server.stop()
    }

    /** [user] logs in on the login screen and picks the drawer's virtual exams. */
    private fun openExams(user: String = "familia01"): GalriTiaFragment {
        main = AppTest.logIn(user)
        host = main.navHostFragment
        // For any other user, the drawer option is opened by its label. Its result is dropped, and
        // the list is fetched again through waitLoaded, which also waits for the data.
        if (user != "familia01") return RecordsTest.openOption<GalriTiaFragment>(main, "Examen Virtual").let { waitLoaded() }
        main.openDrawer()
        val menu = main.viewDataBinding.myIncludeNav.rvMenu
        // The drawer menu fills after the drawer opens, so this waits for items before searching
        // them.
        waitFor { menu.adapter?.itemCount?.takeIf { it > 0 } }
        // Only laid-out children can be found, so the list is first scrolled to the group's index
        // among the adapter items.
        menu.scrollToPosition(main.rightMenuAdapter.items.indexOfFirst { it.name == "Evaluaciones" })
        val group = waitFor { menu.children().firstOrNull { it.text(R.id.tvName) == "Evaluaciones" } }
        // Clicking the group's row expands it; its first item in llItems then opens the exams
        // screen.
        group.findViewById<View>(R.id.llRow).performClick()
        waitFor { menu.children().firstOrNull { it.text(R.id.tvName) == "Evaluaciones" }?.findViewById<ViewGroup>(R.id.llItems)?.getChildAt(0) }
            .performClick()
        // host is read again after the navigation, so waitLoaded looks up the fragments of the
        // current host.
        host = main.navHostFragment
        return waitLoaded()
    }

    /**
     * Lists only the children the RecyclerView has laid out, not every adapter item.
     */
    private fun RecyclerView.children() = (0 until childCount).map { getChildAt(it) }

    private fun waitLoaded(): GalriTiaFragment {
        val list = waitFor { host.childFragmentManager.fragments.firstOrNull() as? GalriTiaFragment }
        // Every exam except EX3 must carry attempts, so the wait ends only once the attempts for
        // those exams have been filled in.
        waitFor { list.myViewModel.examList.value?.takeIf { exams -> exams.all { it.attempts.isNotEmpty() || it.id == "EX3" } } }
        // list.view is null until the fragment's view exists, and the row holder is null until it
        // is bound.
        waitFor { list.view?.let { list.viewDataBinding.rvExams.findViewHolderForAdapterPosition(0) } }
        return list
    }

    /**
     * This needs the row to be laid out already; waitLoaded guarantees that for row 0.
     */
    private fun GalriTiaFragment.row(i: Int): View = viewDataBinding.rvExams.findViewHolderForAdapterPosition(i)!!.itemView
    private fun View.attempt(i: Int): View =
        waitFor { findViewById<RecyclerView>(R.id.rvAttempts).findViewHolderForAdapterPosition(i)?.itemView }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Null whenever the start sheet is not showing.
     */
    private fun GalriTiaFragment.sheet() = childFragmentManager.findFragmentByTag("VIRTUAL_EXAM_BOTTOM_SHEET") as ActionBottomSheet?
    private fun openSheet(list: GalriTiaFragment, row: Int): View {
        list.row(row).performClick()
        return waitFor { list.sheet()?.view }
    }

    private fun startExam(list: GalriTiaFragment, row: Int = 0): StartExamFragment {
        openSheet(list, row).findViewById<View>(R.id.btnStart).performClick()
        return waitFor { host.childFragmentManager.fragments.firstOrNull() as? StartExamFragment }
    }
    /**
     * An empty string until the exam page has been loaded.
     */
    private fun StartExamFragment.page() = shadowOf(viewDataBinding.webView).lastLoadDataWithBaseURL?.data ?: ""

    @Test
    fun theListShowsEachExamWithItsAttemptsPointsAndResultsAsTheFlagsSay() {
        val list = openExams()
        assertEquals(3, list.viewDataBinding.rvExams.adapter!!.itemCount)
        assertEquals(View.GONE, list.viewDataBinding.layoutEmpty.root.visibility)
        assertEquals("Evaluación de fracciones", list.row(0).text(R.id.tvTitle))
        val seen = list.row(0).attempt(0)
        // Row 0's first attempt shows its score and the link to its answers; row 1's attempt hides
        // both.
        assertEquals("Puntaje: 14", seen.text(R.id.tvViewPunt))
        assertEquals(View.VISIBLE, seen.findViewById<View>(R.id.tvViewPunt).visibility)
        assertEquals(View.VISIBLE, seen.findViewById<View>(R.id.tvSeePoints).visibility)
        val hidden = list.row(1).attempt(0)
        assertEquals(View.GONE, hidden.findViewById<View>(R.id.tvViewPunt).visibility)
        assertEquals(View.GONE, hidden.findViewById<View>(R.id.tvSeePoints).visibility)
        assertEquals("A001", server.got("examen/lista")[0].param("alucod"))
        // One attempts request is sent per exam, in list order.
        assertEquals(listOf("EX1", "EX2", "EX3"), server.got("examen/intentos").map { it.param("idasigna") })
    }

    @Test
    fun aStudentSeesTheirOwnExams() {
        val list = openExams("alumno01")
        assertEquals(3, list.viewDataBinding.rvExams.adapter!!.itemCount)
        // A student's list is requested with the student's own code, A001, the same code the
        // family's first child uses.
        assertEquals(listOf("A001"), server.got("examen/lista").map { it.param("alucod") })
    }

    @Test
    fun aChildWithoutExamsSeesTheEmptyView() {
        val list = openExams()
        val children = main.viewDataBinding.myIncludeNav.rvChild
        // Picks the second child in the drawer. The list then reloads for A002, which has no
        // exams.
        children.scrollToPosition(1)
        waitFor { children.findViewHolderForAdapterPosition(1)?.itemView }.performClick()
        waitFor { list.viewDataBinding.layoutEmpty.root.visibility.takeIf { it == View.VISIBLE } }
        assertEquals(0, list.viewDataBinding.rvExams.adapter!!.itemCount)
        assertEquals("A002", server.got("examen/lista").last().param("alucod"))
    }

    @Test
    fun anExamNotAvailableShowsTheCodesMessage() {
        val list = openExams()
        list.row(1).performClick()
        // Row 1 is unavailable, so tapping it shows this toast and opens no sheet.
        waitFor { if (ShadowToast.showedToast("Examen no disponible")) true else null }
        assertNull(list.sheet())
    }

    @Test
    fun pickingAnExamShowsItsStartSheetAndClosingItLetsThePickOpenItAgain() {
        val list = openExams()
        val sheet = openSheet(list, 0)
        assertEquals("Matemática", sheet.text(R.id.tvCourse))
        assertEquals("Duración: 45 min", sheet.text(R.id.tvDuration))
        // After the hand-in further down, this count reads 2/3, so the first figure grows by one
        // with each attempt handed in.
        assertEquals("Intentos: 1/3", sheet.text(R.id.tvAttempts))
        // Opening the sheet sends examen/seleccionar with the exam, the child and retomar "false".
        assertEquals(listOf("EX1", "A001", "false"), listOf("idasigna", "alucod", "retomar").map { server.got("examen/seleccionar")[0].param(it) })
        sheet.findViewById<View>(R.id.btnClose).performClick()
        waitFor { if (list.sheet() == null) true else null }
        openSheet(list, 0)
        // Each opening of the sheet sends its own request.
        assertEquals(2, server.got("examen/seleccionar").size)
    }

    @Test
    fun startingAnExamOpensItsPagePostedWithTheToken() {
        val exam = startExam(openExams())
        waitFor { exam.page().takeIf { it.contains("¿Cuánto es 1/2 + 1/4?") } }
        // The exam page is requested from examen/rendir with the session's token.
        assertEquals(session.getToken(), server.got("examen/rendir")[0].param("token"))
    }

    @Test
    fun anExamWithoutPageShowsTheCodesMessage() {
        val list = openExams()
        openSheet(list, 2).findViewById<View>(R.id.btnStart).performClick()
        // Row 2 is EX3, which has no page, so the start button only shows this toast and the list
        // stays the current destination. The toast is checked without waiting, so it must be shown
        // during the click.
        assertTrue(ShadowToast.showedToast("No hay una url para el examen"))
        assertEquals(R.id.galriTiaFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun handingTheExamInReachesTheAppThroughThePageAndReopensItsSheet() {
        val exam = startExam(openExams())
        waitFor { exam.page().takeIf { it.isNotEmpty() } }
        // The student answers and hands the page in; the page that comes back calls the app's bridge
        exam.viewDataBinding.webView.postUrl(server.url() + "examen/entregar",
            "idasigna=EX1&alucod=A001&token=${session.getToken()}&r0=3%2F4&r1=4%2F6".toByteArray())
        assertTrue(exam.page().contains("Android.finishExam()"))
        (shadowOf(exam.viewDataBinding.webView).getJavascriptInterface("Android") as ExamJsBridge).finishExam()
        assertTrue(ShadowToast.showedToast("Examen finalizado"))
        // Finishing returns to the list, which reloads and reopens the exam's sheet by itself. The
        // sheet now counts 2 of 3 attempts and sends retomar "true".
        val back = waitLoaded()
        val sheet = waitFor { back.sheet()?.view }
        assertEquals("Intentos: 2/3", sheet.text(R.id.tvAttempts))
        assertEquals("true", server.got("examen/seleccionar").last().param("retomar"))
        // The new attempt is row 0's second entry. The part of its label from " ·" onward is cut
        // off before comparing.
        assertEquals("Intento 2", back.row(0).attempt(1).text(R.id.tvAttempt).substringBefore(" ·"))
    }

    @Test
    fun backFromTheExamPageReturnsToTheList() {
        startExam(openExams())
        // Back from the exam page returns to the list, and waitLoaded waits for it to reload.
        main.onBackPressedDispatcher.onBackPressed()
        waitLoaded()
        assertEquals(R.id.galriTiaFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun seeingAnAttemptsAnswersPostsItWithTheSessionCookieAndCloses() {
        val list = openExams()
        list.row(0).attempt(0).findViewById<View>(R.id.tvSeePoints).performClick()
        // Any DialogFragment other than the start sheet is taken to be the answers dialog.
        val dialog = waitFor { list.childFragmentManager.fragments.firstOrNull { it is DialogFragment && it !is ActionBottomSheet } }
        val got = waitFor { server.got("examen/respuestas").firstOrNull() }
        assertEquals(listOf("EX1", "A001", "1", session.getToken()), listOf("idasigna", "alucod", "intento", "token").map { got.param(it) })
        // The session cookie starts with WEBSESSION=. The request's cookie header must carry its
        // name=value pair, which is the part before the first ';'.
        assertTrue(session.getCookie().startsWith("WEBSESSION=") && got.headers["cookie"]!!.contains(session.getCookie().substringBefore(";")))
        val web = dialog.requireView().findViewById<android.webkit.WebView>(R.id.myWebView)
        // The dialog's WebView shows the attempt's answers, among them 3/4.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL!!.data.contains("3/4"))
        dialog.requireView().findViewById<View>(R.id.closeButton).performClick()
        // The fragments are compared by identity, so the wait ends once this particular dialog has
        // been removed.
        waitFor { if (list.childFragmentManager.fragments.none { it === dialog }) true else null }
    }

}
