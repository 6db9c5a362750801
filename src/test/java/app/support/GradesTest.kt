package app.support

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonParser
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pe.com.priririo.cubicol.features.ui.splash.SplashActivity
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.alexanderfleming.R
import session.UserSession
import stubs.SchoolServer

/** What the grades tests share: a stored session as login leaves it, and the main screen's tabs. */
object GradesTest {
    /** The family familia01 (code F001, first child A001) or the student alumno01 (A001), logged in. */
    fun storeSession(server: SchoolServer, family: Boolean) = KoinJavaComponent.get<UserSession>(UserSession::class.java).apply {
        if (server.list("users").none { it.asJsonObject["usuario"].asString == "familia01" }) server.list("users").add(
            JsonParser.parseString("""{"usuario":"familia01","tipo":"FAM","codigo":"F001","hijos":["A001","A002"]}""")
        )
        put("user", if (family) "familia01" else "alumno01")
        put("userType", if (family) "FAM" else "ALU")
        put("familyCode", if (family) "F001" else "")
        put("userCode", if (family) "F001" else "A001")
        put("childCode", "A001")
        put("studentCode", "A001")
        put("userId", if (family) "familia01" else "alumno01")
        put("username", if (family) "familia01" else "alumno01")
        put("schoolId", "AF01")
        put("schoolCode", "AF01")
        put("academicYear", "2026")
        put("periodYear", "2026")
        put("yearId", "2026")
        put("token", "tok-1")
        put("userToken", "utok-1")
        put("accessToken", "tok-1")
        put("cookie", "WEBSESSION=web-1")
        put("cookieUrl", server.url())
        put("primaryColor", "#1565C0")
        put("urlImage", if (family) "FAM" else "ALU")
        put("menuKey", if (family) "M-FAM" else "M-ALU")
        put("loginCode", if (family) "F001" else "A001")
        put("almuCod", "#1565C0")
        put("names", if (family) "Rosa,Quispe Mamani" else "Lucía,Quispe Rojas")
        put("url", server.url() + "login/web")
        if (family) setLoginSons(
            """[{"alucod":"A001","nombres":"Lucía","nivelDes":"Primaria","gradoSec":"3° A","salon":"P3A","isDefault":"S"},""" +
                """{"alucod":"A002","nombres":"Mateo","nivelDes":"Secundaria","gradoSec":"1° B","salon":"S1B","isDefault":"N"}]"""
        )
    }

    /** Opens the app from its launcher with the stored session: the splash hands on to the main screen. */
    fun openMain(): MainActivity {
        AppTest.grantNotifications()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = AppTest.waitFor { shadowOf(splash).nextStartedActivity }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** Opens the main screen and taps the bottom tab [tab]; returns the screen it shows. */
    inline fun <reified F : Fragment> openTab(tab: Int): Pair<MainActivity, F> {
        val activity = openMain()
        val item = activity.viewDataBinding.bottomNavigation.menu.findItem(tab)
        AppTest.waitFor { item.isEnabled.takeIf { it } }
        activity.findViewById<View>(tab).performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return activity to AppTest.waitFor { host.childFragmentManager.fragments.firstOrNull() as? F }
    }
}
