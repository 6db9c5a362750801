package pe.com.priririo.cubicol.features.ui.calendar

import android.view.View
import android.view.ViewGroup
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.support.AppTest
import app.support.AppTest.waitFor
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.alexanderfleming.R
import stubs.SchoolServer

/** How the agenda tests reach their screens: a family logged in, then the drawer or a tab. */
object AgendaScreens {
    lateinit var server: SchoolServer

    /** The family familia01 logged in on the login screen. */
    fun openAsFamily(): MainActivity {
        server = AppTest.startServer()
        return AppTest.logIn("familia01")
    }

    /** Taps the right drawer's option [option] ("horario", "asistencia"). */
    fun MainActivity.openRightOption(option: String) {
        val menu = viewDataBinding.myIncludeNav.rvMenu
        val index = waitFor { rightMenuAdapter.items.indexOfFirst { it.option == option }.takeIf { it >= 0 } }
        menu.row(index).findViewById<View>(R.id.llRow).performClick()
    }

    /** Taps the drawer's child number [position]. */
    fun MainActivity.chooseChild(position: Int) {
        viewDataBinding.myIncludeNav.rvChild.row(position).performClick()
    }

    fun RecyclerView.row(position: Int): View = waitFor {
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 1280)
        findViewHolderForAdapterPosition(position)?.itemView
    }

    inline fun <reified F : Fragment> MainActivity.screen(): F = waitFor {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.firstOrNull() as? F
    }

    /** Taps the cell of [day] in the month or week a prolific calendar shows. */
    fun MaterialCalendarView.tapDay(day: CalendarDay) {
        val cell = waitFor { cells(this).firstOrNull { it.isShown && dateOf(it) == day } }
        cell.performClick()
        waitFor { true }
    }

    private fun dateOf(cell: View): CalendarDay =
        cell.javaClass.getMethod("getDate").apply { isAccessible = true }.invoke(cell) as CalendarDay

    private fun cells(view: View): List<View> = when {
        view.javaClass.simpleName == "DayView" -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { cells(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Whether a prolific calendar pages by weeks (else by months). */
    fun MaterialCalendarView.showsWeeks(): Boolean = (0 until childCount).map { getChildAt(it) }
        .first { it.javaClass.simpleName == "CalendarPager" }
        .let { it.javaClass.getMethod("getAdapter").invoke(it)!!.javaClass.simpleName == "WeekPagerAdapter" }
}
