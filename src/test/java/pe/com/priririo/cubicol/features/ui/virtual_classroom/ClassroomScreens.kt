package pe.com.priririo.cubicol.features.ui.virtual_classroom

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.support.AppTest
import app.support.AppTest.waitFor
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.features.ui.splash.SplashActivity
import pe.cubicol.android.alexanderfleming.R
import session.UserSession
import stubs.SchoolServer

/** Opens the app as a stored session does and walks the classroom's screens as a user. */
class ClassroomScreens {
    lateinit var server: SchoolServer
    lateinit var main: MainActivity

    val session: UserSession get() = get(UserSession::class.java)

    /** A family user (child Lucía, A001, picked) or a student opens the app, then the classroom tab. */
    fun openClassroom(type: String = "FAM"): ClassroomFragment {
        server = AppTest.startServer()
        session.apply {
            val code = if (type == "FAM") "F001" else "A001"
            put("user", "familia01"); put("token", "t-$type"); put("urlImage", type); put("userType", type); put("name", "Rosa")
            put("userCode", code); put("userId", code); setAlucod("A001")
            setLoginSons("""[{"alucod":"A001","nombres":"Lucía","isDefault":"S"}]""")
        }
        // FileProvider keeps the folders of the first app it served (a per-test folder here)
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
        AppTest.grantNotifications()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = waitFor { shadowOf(splash).nextStartedActivity }
        main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
        main.viewDataBinding.bottomNavigation.selectedItemId = R.id.classroomFragment
        return screen()
    }

    /** The screen (or dialog) now on top of the navigation host, once it is of type [T]. */
    inline fun <reified T : Fragment> screen(): T = waitFor {
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.childFragmentManager.fragments.lastOrNull { it is T && it.isResumed } as T?
    }

    /** Taps row [index] of [list] once its rows are shown. */
    fun tap(list: RecyclerView, index: Int) {
        waitFor { list.findViewHolderForAdapterPosition(index) }.itemView.performClick()
    }
}
