/*
 * Exercises the calendar tab end to end in one test. The family logs in, the tab is chosen from
 * the bottom navigation, and the stub server's request log shows which child and which homework
 * were asked for. Taps go through AgendaScreens helpers: the local tapDay pages to December before
 * tapping, and titles reads the event adapter's items. Identity checks on the loaded events list
 * and on the filter adapter detect when a reload has replaced them.
 */
package pe.com.priririo.cubicol.features.ui.calendar

import android.view.View
import app.support.AppTest.waitFor
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import pe.com.priririo.cubicol.features.ui.calendar.AgendaScreens.chooseChild
import pe.com.priririo.cubicol.features.ui.calendar.AgendaScreens.openAsFamily
import pe.com.priririo.cubicol.features.ui.calendar.AgendaScreens.row
import pe.com.priririo.cubicol.features.ui.calendar.AgendaScreens.screen
import pe.com.priririo.cubicol.features.ui.calendar.AgendaScreens.showsWeeks
import pe.com.priririo.cubicol.features.ui.calendar.AgendaScreens.tapDay
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.MakeHomeworkFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewHomeworkFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewTeacherAnswerFragment
import pe.cubicol.android.alexanderfleming.R

@RunWith(RobolectricTestRunner::class)
class MyCalendarEventFragmentTest {
    @After fun tearDown() {
        stopKoin()
        AgendaScreens.server.stop()
    }

    /** The user pages to December 2026 and taps [day]. */
    private fun MyCalendarEventFragment.tapDay(day: Int) {
        // AgendaScreens.tapDay only considers shown cells, so the calendar is paged to the month
        // before the tap.
        viewDataBinding.calendarView.currentDate = CalendarDay.from(2026, 11, 1)
        viewDataBinding.calendarView.tapDay(CalendarDay.from(2026, 11, day))
    }

    private fun MyCalendarEventFragment.titles() = eventAdapter.items.map { it.title }

    @Test
    fun theCalendarTabShowsADaysEventsByCategoryInMonthsOrWeeksAndOpensAHomeworksAnswer() {
        val main = openAsFamily()
        main.viewDataBinding.bottomNavigation.selectedItemId = R.id.myCalendarEventFragment
        val first = main.screen<MyCalendarEventFragment>()
        waitFor { first.viewModel.events.value }
        // The first events request is for the first child, whose code is A001.
        assertEquals("A001", AgendaScreens.server.got("calendar/events")[0].param("alucod"))

        // a homework's event opens the answer delivered to it; back from the review of its edit returns here
        first.tapDay(10)
        // Row 0 of the 10th's list is the homework event, which opens the review of its delivered
        // answer.
        first.viewDataBinding.rvEvents.row(0).performClick()
        val review = main.screen<ReviewHomeworkFragment>()
        waitFor { review.viewDataBinding.answerText.text.toString().takeIf { it == "3/4 - 1/2 = 1/4" } }
        assertEquals("E4", AgendaScreens.server.got("homework/edit").single().param("ejercicio"))
        // Kept so the later wait can tell a reloaded list from this one by identity.
        val loaded = first.viewModel.events.value
        review.viewDataBinding.btnEdit.performClick()
        val edit = main.screen<MakeHomeworkFragment>().viewDataBinding
        waitFor { edit.answerInput.text.toString().takeIf { it == "3/4 - 1/2 = 1/4" } }
        edit.btnSend.performClick()
        // Sending the edited answer leads to the teacher-answer review; screen waits until it is
        // on top.
        main.screen<ReviewTeacherAnswerFragment>()
        main.onBackPressedDispatcher.onBackPressed()
        val calendar = main.screen<MyCalendarEventFragment>()
        // Back returns to a calendar fragment whose events are fetched again. The wait ends once
        // the list is not the instance loaded before.
        waitFor { calendar.viewModel.events.value.takeIf { it !== loaded } }

        calendar.tapDay(10)
        assertEquals(listOf("Tarea: resta de fracciones", "Examen de Ciencia"), calendar.titles())
        // Both events keep their order, and each carries its category's label.
        assertEquals(listOf("Tareas", "Evaluaciones"), calendar.eventAdapter.items.map { it.codeLabel })

        // the category filter: "Todos", then one chip per category
        val filters = calendar.viewDataBinding.rvFilters
        filters.row(2).performClick() // Evaluaciones
        assertEquals(listOf("Examen de Ciencia"), calendar.titles())
        filters.row(3).performClick() // Actividades: none on the 10th
        // A filter that leaves the day empty shows the empty-state text instead of rows.
        assertEquals(View.VISIBLE, calendar.viewDataBinding.tvNoEvents.visibility)
        filters.row(0).performClick() // Todos
        assertEquals(2, calendar.titles().size)

        calendar.viewDataBinding.weekModeIcon.performClick()
        assertTrue(calendar.viewDataBinding.calendarView.showsWeeks())
        calendar.viewDataBinding.monthModeIcon.performClick()
        assertFalse(calendar.viewDataBinding.calendarView.showsWeeks())

        // another child: its own events, whatever category was chosen (the new chips have none chosen)
        filters.row(2).performClick()
        val chips = filters.adapter
        main.chooseChild(1)
        // Choosing a child rebuilds the chips; a new adapter instance marks that the switch
        // reached the screen.
        waitFor { filters.adapter.takeIf { it !== chips } }
        assertEquals("A002", AgendaScreens.server.got("calendar/events").last().param("alucod"))
        // The 11th holds only the second child's homework.
        calendar.tapDay(11)
        assertEquals(listOf("Tarea: dibujo libre"), calendar.titles())
    }
}
