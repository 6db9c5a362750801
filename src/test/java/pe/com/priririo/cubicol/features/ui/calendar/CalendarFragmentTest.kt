/*
 * Drives the two calendar fragments under Robolectric. Each test logs a family in with
 * AgendaScreens.openAsFamily, which also starts the stub server, then navigates straight to a
 * destination and waits for the fragment with screen. The first test taps day cells in a
 * grid-based calendar through the private tapDay and find helpers and checks the event dialog. The
 * second toggles week and month paging on the other calendar. tearDown relies on openAsFamily
 * having set AgendaScreens.server.
 */
package pe.com.priririo.cubicol.features.ui.calendar

import app.support.AppTest.waitFor
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import pe.com.priririo.cubicol.features.ui.calendar.AgendaScreens.openAsFamily
import pe.com.priririo.cubicol.features.ui.calendar.AgendaScreens.screen
import pe.com.priririo.cubicol.features.ui.calendar.AgendaScreens.showsWeeks
import pe.cubicol.android.alexanderfleming.R

/** The two calendar screens that no menu opens: reached through the app's navigation by their destinations. */
@RunWith(RobolectricTestRunner::class)
class CalendarFragmentTest {
    @After fun tearDown() {
        stopKoin()
        AgendaScreens.server.stop()
    }

    /** Taps the cell of [day] in the month shown. */
    private fun View.tapDay(day: Int) {
        // find must locate a shown May grid, so the caller has to page the calendar to May before
        // tapping.
        val grid = waitFor { find(this) }
        // Matching the month as well as the day skips cells of neighbouring months: a grid that
        // opens with the end of April could hold a 30 before 30 May. first throws if no May cell
        // has that day.
        val position = (0 until grid.count).first { i ->
            val date = grid.getItemAtPosition(i) as java.util.Date
            val c = Calendar.getInstance().apply { time = date }
            c.get(Calendar.MONTH) == Calendar.MAY && c.get(Calendar.DAY_OF_MONTH) == day
        }
        // getChildAt counts only the views on screen, so the adapter position is shifted by the
        // first visible one: position 30 with 7 positions before the first visible is child 23.
        val cell = waitFor { grid.getChildAt(position - grid.firstVisiblePosition) }
        // performItemClick reaches the grid's item click listener with the cell, its position and
        // its id, as a tap does.
        grid.performItemClick(cell, position, grid.getItemIdAtPosition(position))
        waitFor { true }
    }

    /**
     * A grid that fails the May test is still a ViewGroup, so its children are searched and yield
     * null; item 10 rather than item 0 is checked because the first cells can show the previous
     * month.
     */
    private fun find(view: View): GridView? = when {
        view is GridView && view.isShown && view.count > 0 && (view.getItemAtPosition(10) as java.util.Date).let {
            Calendar.getInstance().apply { time = it }.get(Calendar.MONTH) == Calendar.MAY
        } -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aDayWithActivitiesOpensItsDialogAndAnotherDayDoesNot() {
        val main = openAsFamily()
        main.navController.navigate(R.id.calendarFragment)
        val calendar = main.screen<CalendarFragment>()
        assertEquals("Calendario", main.viewDataBinding.tvTitle.text.toString())
        // the user goes to May 2021, taps a day without activities, then the 25th
        val view = calendar.viewDataBinding.calendarView
        // Paging to May 2021 is what lets find locate a May grid afterwards.
        view.setDate(Calendar.getInstance().apply { set(2021, Calendar.MAY, 1) })
        view.tapDay(3)
        assertEquals(null, calendar.childFragmentManager.findFragmentByTag("DEMO"))
        view.tapDay(25)
        // The dialog is added under the tag DEMO only after the 25th, and it lists two activities
        // from the stub data.
        val dialog = waitFor { calendar.childFragmentManager.findFragmentByTag("DEMO") as? EventDialogFragment }
        assertEquals(2, dialog.binding.rvActivities.adapter!!.itemCount)
    }

    @Test
    fun theSecondCalendarSwitchesBetweenWeeksAndMonths() {
        val main = openAsFamily()
        main.navController.navigate(R.id.myCalendarFragment)
        val calendar = main.screen<MyCalendarFragment>()
        // Waits until the view model holds the loaded events before the mode buttons are used.
        waitFor { calendar.myViewModel.events.value }
        calendar.viewDataBinding.imgWeek.performClick()
        assertTrue(calendar.viewDataBinding.calendarView.showsWeeks())
        calendar.viewDataBinding.monthModeIcon.performClick()
        assertFalse(calendar.viewDataBinding.calendarView.showsWeeks())
        // The server's request log shows the events were asked for at calendar/events.
        assertTrue(AgendaScreens.server.got("calendar/events").isNotEmpty())
    }
}
