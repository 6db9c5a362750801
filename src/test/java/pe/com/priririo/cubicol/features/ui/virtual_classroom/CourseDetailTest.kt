/*
 * Drives the course wall under Robolectric and checks what it shows and which calls it sends to
 * the test server. Each test opens the wall through the ClassroomScreens helper, then uses the
 * unit spinner, the session strip, swipe refresh, buttons or a new-activity notice. It then waits
 * with waitFor, whose block returns null until the wanted state holds. Finally it reads the
 * requests recorded by server path and parameter. After every test the Koin context and the server
 * are stopped, so the next test can start both again; nav reads the back stack of the main
 * activity's nav host.
 */
package pe.com.priririo.cubicol.features.ui.virtual_classroom

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import app.support.AppTest.waitFor
import app.support.RecordsTest.pull
import app.ui.common.CategoryAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import pe.com.priririo.cubicol.features.dialog.chooseUnit.ChooseUnitDialogFragment
import pe.com.priririo.cubicol.features.dialog.newClassNotification.NotClassBottomSheet
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.CourseDetailFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.WebViewFragment
import pe.cubicol.android.alexanderfleming.R

@RunWith(RobolectricTestRunner::class)
class CourseDetailTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own helper, screens
     * and server.
     */
    private val app = ClassroomScreens()

    /**
     * stopKoin clears the global Koin context so a later test can start one again; the server is
     * stopped in the same step.
     */
    @After fun tearDown() {
        stopKoin()
        app.server.stop()
    }

    /**
     * This is a getter, not a stored value, so each use looks up the controller anew and sees the
     * current back stack.
     */
    private val nav get() = Navigation.findNavController(app.main, R.id.nav_host_fragment)

    @Test
    fun aUnitOpensTheWallWithItsHeaderSessionsAndTheFirstSessionsExercises() {
        val wall = app.openWall()
        val binding = wall.viewDataBinding
        assertEquals("Prof: Díaz, Ana", binding.tvAutor.text.toString())
        assertEquals("Matemática", binding.tvCourseName.text.toString())
        assertEquals("II Bimestre", binding.tvPeriod.text.toString())
        assertEquals(View.VISIBLE, binding.spUnits.visibility)
        // These are the sessions of the opened unit, in the order the strip shows them.
        assertEquals(listOf("Sesión 1", "Sesión 2"), wall.myViewModel.sessionAdapter.items.map { it.session })
        // Robolectric's spinner tells its first selection twice (a phone once): the same session may be asked again
        val asked = app.server.got("classroom/exercises").map { listOf(it.param("curso"), it.param("unidad"), it.param("sesion")) }.distinct()
        assertEquals(listOf(listOf("MAT", "U3", "Sesión 1")), asked)
    }

    @Test
    fun aUnitWithoutSessionsOrExercisesShowsTheEmptyWall() {
        // Tapping the first course shows the unit chooser, and its first row is the unit later
        // asked as U2.
        app.tap(app.openClassroom().viewDataBinding.rvCourses, 0)
        app.tap(app.screen<ChooseUnitDialogFragment>().view!!.findViewById(R.id.unitsRecycler), 0)
        val binding = app.screen<CourseDetailFragment>().viewDataBinding
        // takeIf turns the visibility check into the non-null value that waitFor waits for.
        waitFor { binding.emptyView.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(listOf("U2"), app.server.got("classroom/exercises").map { it.param("unidad") }.distinct())
    }

    @Test
    fun aUnitPickedInTheSpinnerOpensItsFirstSessionHighlightedAndTheStripTakesTapsAtOnce() {
        val wall = app.openWall()
        // the user picks Unidad 2 (no sessions), then Unidad 3 again
        wall.viewDataBinding.spUnits.setSelection(0, false)
        // setSelection with false picks the unit without animation. Waiting for the empty view
        // confirms the unit without sessions was loaded before the next pick.
        waitFor { wall.viewDataBinding.emptyView.takeIf { it.visibility == View.VISIBLE } }
        wall.viewDataBinding.spUnits.setSelection(1, false)
        app.showsSession(wall, "Sesión 1")
        // After a unit change only the first session is flagged, so two sessions read as true then
        // false.
        assertEquals(listOf(true, false), wall.myViewModel.sessionAdapter.items.map { it.isSelected })
        val strip = wall.viewDataBinding.rvSessions
        // the session's row as the strip draws it, once it shows the highlight
        fun highlighted(index: Int) = waitFor {
            (strip.findViewHolderForAdapterPosition(index) as CategoryAdapter.CategoryViewHolder?)
                ?.takeIf { (it.itemBinding.unitName.background as ColorDrawable).color == Color.parseColor("#BBDEFB") }
        }
        // The check reads the drawn row's background colour, so a flag change that the strip never
        // redraws would fail here.
        highlighted(0)
        // There is no wait between the taps and the session checks, so the strip must act on each
        // tap right after the previous session loaded.
        app.tap(strip, 1)
        app.showsSession(wall, "Sesión 2")
        highlighted(1)
        app.tap(strip, 0)
        app.showsSession(wall, "Sesión 1")
        highlighted(0)
    }

    @Test
    fun pullingReloadsTheWallAndAFailedReloadShowsTheErrorView() {
        val binding = app.openWall().viewDataBinding
        binding.swipeRefresh.pull()
        // The test waits until at least two exercises requests exist, then checks that the repeat
        // asks for the same first session.
        val again = waitFor { app.server.got("classroom/exercises").getOrNull(1) }
        assertEquals("Sesión 1", again.param("sesion"))
        // The first reload must end before the server state changes; otherwise its answer could
        // come from the changed data.
        waitFor { binding.swipeRefresh.takeIf { !it.isRefreshing } }
        // the school's server fails from now on
        app.server.state.getAsJsonObject("classroom").remove("exercises")
        binding.swipeRefresh.pull()
        waitFor { binding.errorView.takeIf { it.visibility == View.VISIBLE } }
        // A failed reload must also stop the refresh indicator, not only show the error view.
        assertEquals(false, binding.swipeRefresh.isRefreshing)
    }

    @Test
    fun aWebExerciseOpensInTheInAppBrowserAndItsBackButtonReturnsAndEachTapOpensOneScreen() {
        val wall = app.openWall()
        // This runs twice, so a second open after coming back must still push exactly one browser
        // screen.
        repeat(2) {
            app.openExercise(wall, "Sesión 1", "Lectura: las fracciones")
            val browser = app.screen<WebViewFragment>()
            assertEquals("https://recursos.colegio.example/fracciones", (shadowOf(browser.binding.webView) as ShadowWebView).lastLoadedUrl)
            // The wall is the previous back stack entry, so the browser sits once on top of it.
            assertEquals(R.id.courseDetailFragment, nav.previousBackStackEntry?.destination?.id)
            browser.binding.btnBack.performClick()
            // Asking for the wall again makes the next round start from it.
            app.screen<CourseDetailFragment>()
        }
    }

    @Test
    fun theBackButtonLeavesTheWallAndTheMainScreensReloadLoadsItAgain() {
        val wall = app.openWall()
        // The main activity's reload repeats the exercises request with the same course, unit and
        // session as the first open.
        app.main.reloadCurrentFragment()
        val again = waitFor { app.server.got("classroom/exercises").getOrNull(1) }
        assertEquals(listOf("MAT", "U3", "Sesión 1"), listOf(again.param("curso"), again.param("unidad"), again.param("sesion")))
        wall.viewDataBinding.btnBack.performClick()
        assertEquals(R.id.classroomFragment, nav.currentDestination?.id)
    }

    @Test
    fun anOnlineClassOpensTheStorePageWithoutItsAppAndTheMeetingWithIt() {
        val wall = app.openWall()
        // pickSession shows the session and returns the live-class exercise, and its index in the
        // adapter is the row's position in the list.
        val live = wall.myViewModel.exerciseAdapter.exercises.indexOf(app.pickSession(wall, "Sesión 2", "Clase en vivo"))
        // This is a lambda, not a value: each call scrolls to the row and looks up its holder
        // anew, so the second click uses the view bound at that time.
        val button = { wall.viewDataBinding.rvExercises.scrollToPosition(live); waitFor { wall.viewDataBinding.rvExercises.findViewHolderForAdapterPosition(live) }.itemView.findViewById<View>(R.id.btnOnlineClass) }
        button().performClick()
        // Nothing on the fake phone can handle the meeting link yet, so the click starts a view
        // intent for the store page string resource.
        val store = waitFor { shadowOf(app.main).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(app.main.getString(R.string.download_zoom), store.dataString)
        // The online-class endpoint is asked exactly once, with the exercise id E6, before the
        // store page opens.
        assertEquals("E6", app.server.got("classroom/online-class").single().param("id"))
        // the user installs the meeting app
        val meeting = ComponentName("us.zoom.videomeetings", "us.zoom.videomeetings.Meeting")
        // The activity gets a launcher filter and an https view filter, so the meeting app looks
        // installed and able to take the link.
        shadowOf(app.main.packageManager).apply {
            addActivityIfNotPresent(meeting)
            addIntentFilterForActivity(meeting, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
            addIntentFilterForActivity(meeting, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        }
        button().performClick()
        // Once the meeting app is present, the same button starts a view intent for the meeting
        // link itself.
        assertEquals("https://zoom.example/j/123", waitFor { shadowOf(app.main).nextStartedActivity }.dataString)
    }

    @Test
    fun theNewActivityNoticeClosesOrOpensItsCourse() {
        val classroom = app.openClassroom().myViewModel
        // Both courses must be loaded before the notice takes the first one as its argument.
        waitFor { classroom.courseAdapter.items.takeIf { it.size == 2 } }
        // the notice of a new activity in Matemática, as a push shows it
        val notice = {
            NotClassBottomSheet().apply {
                arguments = bundleOf("courseDataBundle" to classroom.courseAdapter.items[0], "PeriodKey" to classroom.selectedPeriod.value)
                show(app.main.supportFragmentManager, "MY_NEW_CLASS_NOT_DIALOG_FRAGMENT")
            }
        }
        // Each notice() call builds a new sheet, and the first one is only closed.
        val closed = notice()
        waitFor { closed.view }.findViewById<View>(R.id.closeButton).performClick()
        // waitFor needs a non-null result, so Unit stands for the sheet being gone from the
        // fragment manager under its tag.
        waitFor { if (app.main.supportFragmentManager.findFragmentByTag("MY_NEW_CLASS_NOT_DIALOG_FRAGMENT") == null) Unit else null }
        val sheet = notice()
        val text = waitFor { sheet.view }.findViewById<TextView>(R.id.messageText).text.toString()
        assertEquals("El/La profesor(a) Ana ha publicado una nueva actividad en:", text)
        // The go button opens the wall of the course carried in the notice.
        sheet.requireView().findViewById<View>(R.id.goButton).performClick()
        val wall = app.screen<CourseDetailFragment>()
        assertEquals("Prof: Díaz, Ana", wall.viewDataBinding.tvAutor.text.toString())
        app.showsSession(wall, "Sesión 1")
        // The latest sessions request carries the course, the period taken from the classroom's
        // selected period, and the group.
        assertEquals(listOf("MAT", "2", "A"), app.server.got("classroom/sessions").last().let { listOf(it.param("curso"), it.param("periodo"), it.param("grupo")) })
    }
}
