package scratch

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.support.AppTest
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pe.com.priririo.cubicol.features.ui.calendar.MyCalendarEventFragment
import pe.com.priririo.cubicol.features.ui.calendar.MyCalendarFragment
import pe.com.priririo.cubicol.features.ui.school_timetable.ScheduleFragment
import session.UserSession

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScratchTest {
    @After fun tearDown() = stopKoin()

    private fun host(f: Fragment, name: String, check: () -> Any?) {
        val server = AppTest.startServer()
        KoinJavaComponent.get<UserSession>(UserSession::class.java).put("alucod", System.getProperty("alu", "A001"))
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        AppTest.waitFor(done = check)
        Thread.sleep(300); AppTest.waitFor { true }
        val root = a.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/scratch-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("GOT " + server.received.map { it.path + " " + it.params })
    }

    @Test fun schedule() { val f = ScheduleFragment(); host(f, "schedule") { f.scheduleUrl.ifEmpty { null } }
  val pager = f.viewDataBinding.pdfContainer.getChildAt(0) as androidx.viewpager.widget.ViewPager
  println("PAGER " + pager.adapter?.count + " " + pager.childCount + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) }
    @Test fun events() { val f = MyCalendarEventFragment(); host(f, "events") { f.viewModel.events.value }
        f.viewDataBinding.calendarView.setCurrentDate(com.prolificinteractive.materialcalendarview.CalendarDay.from(2026, 11, 1))
        f.viewDataBinding.calendarView.setDateSelected(com.prolificinteractive.materialcalendarview.CalendarDay.from(2026, 11, 10), true)
    }
    @Test fun mycal() { val f = MyCalendarFragment(); host(f, "mycal") { f.myViewModel.events.value } }
}
