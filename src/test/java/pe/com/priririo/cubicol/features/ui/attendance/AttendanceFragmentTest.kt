package pe.com.priririo.cubicol.features.ui.attendance

import androidx.recyclerview.widget.RecyclerView
import app.support.AppTest.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import pe.com.priririo.cubicol.features.ui.calendar.AgendaScreens
import pe.com.priririo.cubicol.features.ui.calendar.AgendaScreens.chooseChild
import pe.com.priririo.cubicol.features.ui.calendar.AgendaScreens.openAsFamily
import pe.com.priririo.cubicol.features.ui.calendar.AgendaScreens.openRightOption
import pe.com.priririo.cubicol.features.ui.calendar.AgendaScreens.row
import pe.com.priririo.cubicol.features.ui.calendar.AgendaScreens.screen
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.alexanderfleming.R

@RunWith(RobolectricTestRunner::class)
class AttendanceFragmentTest {
    /**
     * The server is shared through AgendaScreens, so it is stopped after each test along with
     * Koin.
     */
    @After fun tearDown() {
        stopKoin()
        AgendaScreens.server.stop()
    }

    private val server get() = AgendaScreens.server

    /**
     * A list with no adapter yet counts as empty, so the waits keep polling instead of failing.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    private fun openAttendance(): Pair<MainActivity, AttendanceFragment> {
        val main = openAsFamily()
        main.openRightOption("asistencia")
        val attendance = main.screen<AttendanceFragment>()
        // Returns only after the screen's first sessions request has reached the server, so the
        // tests can read it as index 0.
        waitFor { server.got("attendance/sessions").firstOrNull() }
        return main to attendance
    }

    @Test
    fun theCurrentTermsSessionsShowFromTheDrawer() {
        val (_, attendance) = openAttendance()
        val binding = attendance.viewDataBinding
        val periods = attendance.myViewModel.periodAdapter.items
        assertEquals(listOf("I Bimestre", "II Bimestre", "III Bimestre"), periods.map { it.name })
        // the current term is the one selected and asked for
        assertEquals(listOf(false, true, false), periods.map { it.isSelect })
        val asked = server.got("attendance/sessions")[0]
        assertEquals("A001", asked.param("alucod"))
        assertEquals("2", asked.param("periodo"))
        // An empty tipo on the first load means no type filter.
        assertEquals("", asked.param("tipo"))
        // The rows arrive after the server's answer, so the test waits for the three of term 2.
        waitFor { binding.rvAttendance.count().takeIf { it == 3 } }
        assertEquals("Comunicación", attendance.myViewModel.attendanceAdapter.items[1].course)
        assertEquals("Filtrar", binding.tvTitleHeader.text.toString())

        // another term
        binding.rvPeriods.row(0).performClick()
        waitFor { server.got("attendance/sessions").getOrNull(1) }
        // Tapping the first term asks for periodo 1, and the list shrinks to that term's single
        // row.
        assertEquals("1", server.got("attendance/sessions")[1].param("periodo"))
        waitFor { binding.rvAttendance.count().takeIf { it == 1 } }
    }

    @Test
    fun aTypeFiltersTheSessionsAndTappingItAgainClearsTheFilter() {
        val (_, attendance) = openAttendance()
        val binding = attendance.viewDataBinding
        val types = binding.rvTypes
        waitFor { types.count().takeIf { it == 3 } }
        types.row(1).performClick() // Tardanza
        waitFor { server.got("attendance/sessions").getOrNull(1) }
        // The type filter keeps the current term: tipo becomes T while periodo stays 2.
        assertEquals("T", server.got("attendance/sessions")[1].param("tipo"))
        assertEquals("2", server.got("attendance/sessions")[1].param("periodo"))
        waitFor { binding.rvAttendance.count().takeIf { it == 1 } }
        assertEquals(listOf(false, true, false), attendance.myViewModel.attendanceTypeAdapter.items.map { it.isSelect })

        // A second tap on the same type clears it: the third request sends an empty tipo, and no
        // type stays selected.
        types.row(1).performClick()
        waitFor { server.got("attendance/sessions").getOrNull(2) }
        assertEquals("", server.got("attendance/sessions")[2].param("tipo"))
        waitFor { binding.rvAttendance.count().takeIf { it == 3 } }
        assertEquals(listOf(false, false, false), attendance.myViewModel.attendanceTypeAdapter.items.map { it.isSelect })
    }

    @Test
    fun theSearchActionOpensTheClassesAndAChildSwitchReloads() {
        val (main, attendance) = openAttendance()
        // Picks the second child in the drawer; the open screen reloads for A002 without being
        // reopened.
        main.chooseChild(1)
        waitFor { server.got("attendance/sessions").firstOrNull { it.param("alucod") == "A002" } }
        waitFor { attendance.viewDataBinding.rvAttendance.count().takeIf { it == 1 } }
        assertEquals("Arte", attendance.myViewModel.attendanceAdapter.items[0].course)

        attendance.viewDataBinding.ibtnSearch.performClick()
        // The search button navigates to the class search destination.
        assertEquals(R.id.searchClassFragment, main.navController.currentDestination?.id)
    }
}
