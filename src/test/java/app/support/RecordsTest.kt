package app.support

import android.os.Looper
import androidx.core.view.GravityCompat
import com.google.gson.JsonParser
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapter.RightMenuAdapter
import app.support.AppTest.waitFor
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.features.ui.splash.SplashActivity
import pe.cubicol.android.alexanderfleming.R
import session.UserSession
import java.time.Duration
import stubs.SchoolServer

/** What the records tests (payments, medical attention, incidents) share: a family at the main screen. */
object RecordsTest {
    /** The session a family's login leaves (children A001, the default, and A002), then the app opened. */
    fun openAsFamily(server: SchoolServer): MainActivity {
        if (server.list("users").size() == 0) server.list("users").add(JsonParser.parseString("{\"usuario\":\"familia01\",\"tipo\":\"FAM\"}"))
        KoinJavaComponent.get<UserSession>(UserSession::class.java).apply {
            put("user", "familia01"); put("pwd", "clave123"); put("token", "t-familia01"); put("userType", "FAM")
            put("urlImage", "FAM"); put("almuCod", "#1565C0"); put("secondaryColor", "#FF6F00"); put("name", "Rosa")
            put("names", "Rosa,Quispe Mamani"); put("menuKey", "M-FAM"); put("loginCode", "F001")
            put("url", server.url() + "login/web"); put("fcmSubscription", "familia-F001")
            put("schoolName", "Colegio Alexander Fleming"); put("headerTitle", "Familia Quispe")
            setLoginSons(
                """[{"alucod":"A001","nombres":"Lucía","nivelDes":"Primaria","gradoSec":"3° A","salon":"P3A","isDefault":"S"},""" +
                    """{"alucod":"A002","nombres":"Mateo","nivelDes":"Secundaria","gradoSec":"1° B","salon":"S1B","isDefault":"N"}]"""
            )
        }
        AppTest.grantNotifications()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = waitFor { shadowOf(splash).nextStartedActivity }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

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

    /** Like [waitFor], and lets the screen draw its frames (laying out lists) meanwhile. */
    fun <T> drawn(done: () -> T?): T = waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()
    }

    /** The user pulls the list down far enough to refresh it. */
    fun SwipeRefreshLayout.pull() {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        isRefreshing = true
        (listener.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
