/*
 * Tests the timetable screen, opened from the right drawer, using the AgendaScreens helpers and
 * the server they hold. The first test follows one family session: the first child's PDF is shown
 * in a pager, the second child's image replaces it, and the open action hands the image URL to the
 * device. The second test removes the first child's timetable from the server state and expects a
 * message instead. tearDown stops Koin and the AgendaScreens server.
 */
package pe.com.priririo.cubicol.features.ui.school_timetable

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.support.AppTest.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pe.com.priririo.cubicol.features.ui.calendar.AgendaScreens
import pe.com.priririo.cubicol.features.ui.calendar.AgendaScreens.chooseChild
import pe.com.priririo.cubicol.features.ui.calendar.AgendaScreens.openAsFamily
import pe.com.priririo.cubicol.features.ui.calendar.AgendaScreens.openRightOption
import pe.com.priririo.cubicol.features.ui.calendar.AgendaScreens.screen

@RunWith(RobolectricTestRunner::class)
class ScheduleFragmentTest {
    @After fun tearDown() {
        stopKoin()
        AgendaScreens.server.stop()
    }

    @Test
    fun theChildsTimetableOpensFromTheDrawerAndReloadsForAnotherChild() {
        val main = openAsFamily()
        main.openRightOption("horario")
        val schedule = main.screen<ScheduleFragment>()
        val server = AgendaScreens.server
        // the first child's timetable is a PDF: its pages are shown in a pager, from the file the server names
        val pager = waitFor { schedule.viewDataBinding.pdfContainer.getChildAt(0) as? ViewPager }
        // The pager loads the file at the URL the server named, which is built from the server's
        // base URL.
        assertEquals(server.url() + "files/horario-A001.pdf", (pager as MyCustomPDFViewPager).url)
        waitFor { server.got("files/horario-A001.pdf").firstOrNull() }
        // Index 0 is the first timetable request; after switching child, index 1 carries the
        // second child's code.
        assertEquals("A001", server.got("schedule/get")[0].param("alucod"))

        // the other child's timetable is an image
        main.chooseChild(1)
        waitFor { server.got("files/horario-A002.png").firstOrNull() }
        assertEquals("A002", server.got("schedule/get")[1].param("alucod"))
        assertEquals(View.VISIBLE, schedule.viewDataBinding.imgSchedule.visibility)
        // Once the timetable is an image, the pager is removed from pdfContainer.
        assertEquals(0, schedule.viewDataBinding.pdfContainer.childCount)

        // the open action hands the file to the device
        schedule.viewDataBinding.btnOpen.performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        // ACTION_VIEW carries the image URL itself as its data.
        assertEquals(server.url() + "files/horario-A002.png", open.dataString)
    }

    @Test
    fun withoutATimetableTheScreenSaysSo() {
        val main = openAsFamily()
        // The entry is removed before the option is opened, so the first request already finds no
        // timetable for A001.
        AgendaScreens.server.state.getAsJsonObject("agenda").getAsJsonObject("horarios").remove("A001")
        main.openRightOption("horario")
        val binding = main.screen<ScheduleFragment>().viewDataBinding
        waitFor { binding.tvMessage.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("Aún no se ha publicado el horario escolar", binding.tvMessage.text.toString())
        assertEquals(View.GONE, binding.btnOpen.visibility)
        assertEquals(0, binding.pdfContainer.childCount)
    }
}
