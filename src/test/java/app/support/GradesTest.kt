package app.support

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.alexanderfleming.R
import session.UserSession
import stubs.SchoolServer

/** What the grades tests share: a stored session as login leaves it, and the main screen's tabs. */
object GradesTest {
    /** The family familia01 (code F001, first child A001) or the student alumno01 (A001), logged in. */
    fun storeSession(server: SchoolServer, family: Boolean) = KoinJavaComponent.get<UserSession>(UserSession::class.java).apply {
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
    }

    /** Opens the main screen and taps the bottom tab [tab]; returns the screen it shows. */
    inline fun <reified F : Fragment> openTab(tab: Int): Pair<MainActivity, F> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(tab).performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return activity to AppTest.waitFor { host.childFragmentManager.fragments.firstOrNull() as? F }
    }
}
