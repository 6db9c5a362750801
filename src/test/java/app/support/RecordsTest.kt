package app.support

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapter.RightMenuAdapter
import app.support.AppTest.waitFor
import org.robolectric.Shadows.shadowOf
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.alexanderfleming.R
import java.time.Duration

/** What the records tests (payments, medical attention, incidents) share: a family at the main screen. */
object RecordsTest {
    /** The family familia01 (children A001, the default, and A002) logged in on the login screen. */
    fun openAsFamily(): MainActivity = AppTest.logIn("familia01")

    /** Opens the right drawer and taps the option [name]; returns the screen it opens. */
    inline fun <reified F : Fragment> openOption(main: MainActivity, name: String): F {
        val menu = main.viewDataBinding.myIncludeNav.rvMenu
        waitFor { menu.adapter?.itemCount?.takeIf { it > 0 } }
        main.viewDataBinding.drawerLayout.openDrawer(GravityCompat.END)
        val position = main.rightMenuAdapter.items.indexOfFirst { it.name == name }
        drawn { menu.findViewHolderForAdapterPosition(position) as RightMenuAdapter.Holder? }.binding.llRow.performClick()
        return waitFor { screen(main) as? F }
    }

    fun screen(main: MainActivity): Fragment? =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.firstOrNull()

    /** The family picks the child at [position] in the drawer's list of children. */
    fun pickChild(main: MainActivity, position: Int) =
        drawn { main.viewDataBinding.myIncludeNav.rvChild.findViewHolderForAdapterPosition(position) }.itemView.performClick()

    /** Like [waitFor], and lets the screen lay out and draw [main]'s frames (lists, drawers) meanwhile. */
    fun <T> drawn(main: MainActivity? = null, done: () -> T?): T {
        val frame = Canvas(Bitmap.createBitmap(360, 1600, Bitmap.Config.ARGB_8888))
        return waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            main?.window?.decorView?.draw(frame)
            done()
        }
    }

    /** The user pulls the list down far enough to refresh it. */
    fun SwipeRefreshLayout.pull() {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        isRefreshing = true
        (listener.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
